/*
 * Filters the client-wise list as the search text changes. For non-blank text it keeps each entry
 * in the screen's bills whose client's first pending bill has a receipt type containing the text,
 * ignoring case, and shows the kept entries through a new adapter; blank text shows all bills
 * again. It repeats the query that ClientwiseBillListAdapter runs for each row, so the search
 * matches the same name that the rows display.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class ClientwiseBillSearchWatcher implements TextWatcher
{
	final ClientwiseSalesBillScreen screen;

	ClientwiseBillSearchWatcher(ClientwiseSalesBillScreen clientwiseSalesBillScreen)
	{
		this.screen = clientwiseSalesBillScreen;
	}

	/**
	 * Only onTextChanged reacts; this callback and beforeTextChanged do nothing.
	 */
	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count)
	{
		// While screen.bills is null, text changes are ignored.
		if (this.screen.bills != null)
		{
			String text = new String(charSequence.toString());
			// Text made only of spaces counts as blank and brings back the full list.
			if (text.trim().length() > 0)
			{
				// items is rebuilt from scratch on every change while bills keeps the full set, so
				// deleting characters can widen the result again.
				this.screen.items.clear();
				for (int i = 0; i < this.screen.bills.size(); i++)
				{
					ExpenseEntry entry = (ExpenseEntry)this.screen.bills.get(i);
					String[] columns = {"CLIENT_NAME"};
					ArrayList bills = null;
					// Look up the client's pending bills by bill date, or by due date for due listings
					if ((this.screen.orderType != null) && (!this.screen.orderType.contains("Due")))
					{
						try
						{
							CursorItemReader database = DataManager.getInstance().getDatabase();
							ReceiptPrinter.getInstance();
							String client = ReceiptPrinter.quote(entry.getVendor());
							ReceiptPrinter.getInstance();
							String date = ReceiptPrinter.quote(this.screen.date);
							ReceiptPrinter.getInstance();
							bills = database.queryRecords(this.screen, 15, columns,
									"TO_TYCOON=" + client + " AND BILL_DATE = " + date
									+ " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, null);
						}
						catch (Exception e)
						{
						}
					}
					else
					{
						// A null orderType also lands in this due-date branch.
						try
						{
							CursorItemReader database = DataManager.getInstance().getDatabase();
							ReceiptPrinter.getInstance();
							String client = ReceiptPrinter.quote(entry.getVendor());
							ReceiptPrinter.getInstance();
							String date = ReceiptPrinter.quote(this.screen.date);
							ReceiptPrinter.getInstance();
							bills = database.queryRecords(this.screen, 15, columns,
									"TO_TYCOON=" + client + " AND DUE_DATE = " + date
									+ " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, null);
						}
						catch (Exception e)
						{
						}
					}
					// Both sides are lowercased, so typing ret matches a receipt type of Retail.
					if (((Bill)bills.get(0)).getReceiptType().toLowerCase().contains(text.toLowerCase())) {
						this.screen.items.add(entry);
					}
				}
				// When nothing matches, items is replaced by a fresh empty list before the adapter
				// is built, so the list shows no rows.
				if (this.screen.items.size() == 0)
				{
					this.screen.items = new ArrayList();
					this.screen.adapter = new ClientwiseBillListAdapter(this.screen, this.screen, 2130903093, this.screen.items);
					this.screen.setListAdapter(this.screen.adapter);
				}
				else
				{
					this.screen.adapter = new ClientwiseBillListAdapter(this.screen, this.screen, 2130903093, this.screen.items);
					this.screen.setListAdapter(this.screen.adapter);
				}
			} else if (this.screen.bills == null) {
				this.screen.bills = new ArrayList();

				this.screen.adapter = new ClientwiseBillListAdapter(this.screen, this.screen, 2130903093, this.screen.bills);

				this.screen.setListAdapter(this.screen.adapter);
			} else {
				// Blank text rebinds a new adapter to the full bills list.
				this.screen.adapter = new ClientwiseBillListAdapter(this.screen, this.screen, 2130903093, this.screen.bills);

				this.screen.setListAdapter(this.screen.adapter);
			}
		}
	}
}
