/*
 * Handles the last-week check box on the transaction list screen. When checked, it clears the
 * other filters, disables manual dates, labels the buttons with a week ago and today, and hands
 * both instants to screen.filterByDate. When unchecked, it shows an empty list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

final class TransactionLastWeekFilterListener implements android.view.View.OnClickListener {

	final ClientSalesTransactionListScreen screen;

	TransactionLastWeekFilterListener(ClientSalesTransactionListScreen screen) {
		this.screen = screen;
	}

	public final void onClick(View view) {
		if (screen.receivablesCheck.isChecked()) {
			screen.transactionsCheck.setChecked(false);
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
			screen.fromDateButton.setText(simpledateformat.format(new Date(
					l1)));
			screen.toDateButton.setText(simpledateformat.format(new Date(l)));
			screen.filterByDate(l, l1);
		} else {
			screen.transactions = new ArrayList<>();
			screen.adapter = new TransactionListAdapter(screen, screen,
					screen.transactions);
			screen.setListAdapter(screen.adapter);
		}
	}
}
