/*
 * Handles the last-week check box on the bills screen. When checked, it clears the other filters,
 * disables manual date entry and labels the date buttons with the week's bounds. It then loads
 * bills whose DUE_DATE lies strictly between one week ago and now, for this tycoon and not
 * cancelled. When unchecked, it empties the list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClientBillsWeekFilterListener implements View.OnClickListener {
	final ClientSalesBillsScreen screen;

	ClientBillsWeekFilterListener(ClientSalesBillsScreen screen) {
		this.screen = screen;
	}

	public final void onClick(View view) {
		if (screen.receivablesCheck.isChecked()) {
			screen.billsCheck.setChecked(false);
			screen.receiptsCheck.setChecked(false);
			screen.creditCheck.setChecked(false);
			screen.searchButton.setEnabled(false);
			screen.fromDateButton.setEnabled(false);
			screen.toDateButton.setEnabled(false);
			long l = Calendar.getInstance().getTimeInMillis();
			// one week back, in milliseconds
			long l1 = l - 604800000L;
			SimpleDateFormat simpledateformat = new SimpleDateFormat(
					"dd/MM/yy");
			// These are labels only; the screen's fromMillis and toMillis are left unchanged.
			screen.fromDateButton.setText(simpledateformat.format(new Date(
					l1)));
			screen.toDateButton.setText(simpledateformat.format(new Date(l)));
			try {
				screen.bills = DataManager
						.getInstance()
						.getDatabase()
						.queryRecords(
								screen,
								15,
								null,
								(new StringBuilder("DUE_DATE>")).append(l1)
										.append(" AND DUE_DATE<").append(l)
										.append(" AND TO_TYCOON=")
										.append(ReceiptPrinter.getInstance().quote(screen.tycoonId)).append(" AND STATUS<>\"Cancelled\"")
										.toString(), null, null);
			} catch (DbException databaseexception) {
				// On DbException screen.bills keeps its previous contents.
				databaseexception.printStackTrace();
			}
			// A null result becomes an empty list so the adapter and the size check below never
			// see null.
			if(screen.bills==null){
				screen.bills=new ArrayList<>();
			}
			screen.adapter = new ClientBillsAdapter(screen, screen,
					screen.bills);
			screen.setListAdapter(screen.adapter);
			if (screen.bills.size() == 0)
				ReceiptPrinter.getInstance().showShortToast(screen, "No transactions");
		} else { 
			// Unchecking clears the list without a query.
			screen.bills = new ArrayList<>();
			screen.adapter = new ClientBillsAdapter(screen, screen,
					screen.bills);
			screen.setListAdapter(screen.adapter);
		}
	}
}
