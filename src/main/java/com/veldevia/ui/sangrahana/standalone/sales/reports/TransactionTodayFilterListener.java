/*
 * Handles the today check box on the transaction list screen. When checked, it clears the other
 * filters, disables manual dates and labels both buttons with today's date. It then passes the
 * start and end of today from ReceiptPrinter to screen.filterByDate. When unchecked, it replaces
 * the list with an empty one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class TransactionTodayFilterListener implements android.view.View.OnClickListener {

	final ClientSalesTransactionListScreen screen;

	TransactionTodayFilterListener(ClientSalesTransactionListScreen screen) {
		this.screen = screen;
	}

	public final void onClick(View view) {
		if (screen.receiptsCheck.isChecked()) {
			screen.transactionsCheck.setChecked(false);
			screen.receivablesCheck.setChecked(false);
			screen.creditCheck.setChecked(false);
			screen.searchButton.setEnabled(false);
			screen.fromDateButton.setEnabled(false);
			screen.toDateButton.setEnabled(false);
			SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yy");
			// Both labels show the current date; the search bounds come from the no-argument
			// startOfDayMillis and endOfDayMillis below.
			screen.fromDateButton.setText(simpledateformat.format(new Date(Calendar
					.getInstance().getTimeInMillis())));
			screen.toDateButton.setText(simpledateformat.format(new Date(Calendar
					.getInstance().getTimeInMillis())));
			long l = ReceiptPrinter.getInstance().startOfDayMillis();
			long l1 = ReceiptPrinter.getInstance().endOfDayMillis();
			screen.filterByDate(l, l1);
		} else { 
			screen.transactions = new ArrayList<>();
			screen.adapter = new TransactionListAdapter(screen, screen,
					screen.transactions);
			screen.setListAdapter(screen.adapter);
		}
	}
}
