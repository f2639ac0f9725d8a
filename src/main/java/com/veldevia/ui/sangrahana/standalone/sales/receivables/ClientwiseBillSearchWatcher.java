package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * Filters the client list as the search text changes. An entry is kept when the receipt type of
 * the client's first pending bill contains the typed text, ignoring case.
 */
final class ClientwiseBillSearchWatcher implements TextWatcher
{
	final ClientwiseSalesBillScreen screen;

	ClientwiseBillSearchWatcher(ClientwiseSalesBillScreen clientwiseSalesBillScreen)
	{
		this.screen = clientwiseSalesBillScreen;
	}

	@Override
	public void afterTextChanged(Editable paramEditable)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count)
	{
		// Filtering reads screen.bills and rebuilds screen.items from it on every change, so bills
		// must stay the full list.
		if (this.screen.bills != null)
		{
			String str1 = new String(charSequence.toString());
			// Text that is only whitespace counts as empty. For example, "  " trims to length 0
			// and restores the full list.
			if (str1.trim().length() > 0)
			{
				// Items is cleared first so that matches from the previous keystroke do not carry
				// over.
				this.screen.items.clear();
				for (int i = 0; i < this.screen.bills.size(); i++)
				{
					ExpenseEntry localExpenseEntry = (ExpenseEntry)this.screen.bills.get(i);
					String[] arrayOfString = {"CLIENT_NAME"};
					ArrayList localArrayList = null;
					// Look up the client's pending bills by bill date, or by due date for due listings
					if ((this.screen.orderType != null) && (!this.screen.orderType.contains("Due")))
					{
						try
						{
							CursorItemReader localCursorItemReader2 = DataManager.getInstance().getDatabase();
							ClientwiseSalesBillScreen localClientwiseSalesBillScreen2 = this.screen;
							ReceiptPrinter.getInstance();
							String str2 = ReceiptPrinter.quote(localExpenseEntry.getVendor());
							ReceiptPrinter.getInstance();
							String str3 = ReceiptPrinter.quote(this.screen.date);
							ReceiptPrinter.getInstance();
							localArrayList = localCursorItemReader2.queryRecords(localClientwiseSalesBillScreen2, 15, arrayOfString,
									"TO_TYCOON=" + str2 + " AND BILL_DATE = " + str3
									+ " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, null);
						}
						catch (Exception localException2)
						{
						}
					}
					else
					{
						try
						{
							CursorItemReader localCursorItemReader1 = DataManager.getInstance().getDatabase();
							ClientwiseSalesBillScreen localClientwiseSalesBillScreen1 = this.screen;
							ReceiptPrinter.getInstance();
							String str4 = ReceiptPrinter.quote(localExpenseEntry.getVendor());
							ReceiptPrinter.getInstance();
							String str5 = ReceiptPrinter.quote(this.screen.date);
							ReceiptPrinter.getInstance();
							localArrayList = localCursorItemReader1.queryRecords(localClientwiseSalesBillScreen1, 15, arrayOfString,
									"TO_TYCOON=" + str4 + " AND DUE_DATE = " + str5
									+ " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, null);
						}
						catch (Exception localException1)
						{
						}
					}
					// Only the first row of the query result is tested. For example, typing "ab"
					// matches a receipt type of "xAbc".
					if (((Bill)localArrayList.get(0)).getReceiptType().toLowerCase().contains(str1.toLowerCase())) {
						this.screen.items.add(localExpenseEntry);
					}
				}
				// Both branches install a fresh adapter. When nothing matches, a new empty list
				// replaces the cleared one.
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
				// With empty search text, the adapter is built over the full bills list again.
				this.screen.adapter = new ClientwiseBillListAdapter(this.screen, this.screen, 2130903093, this.screen.bills);

				this.screen.setListAdapter(this.screen.adapter);
			}
		}
	}
}
