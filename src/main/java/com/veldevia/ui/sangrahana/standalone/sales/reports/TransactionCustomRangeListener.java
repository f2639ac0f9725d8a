/*
 * Handles the custom-range check box on the transaction list screen. When checked, it unchecks the
 * other filters and enables the date buttons and search with reset labels. When unchecked, it
 * disables them and swaps in an empty transaction list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import java.util.ArrayList;

final class TransactionCustomRangeListener implements android.view.View.OnClickListener {

	final ClientSalesTransactionListScreen screen;

	TransactionCustomRangeListener(ClientSalesTransactionListScreen screen) {
		this.screen = screen;
	}

	public final void onClick(View view) {
		if (screen.creditCheck.isChecked()) {
			screen.transactionsCheck.setChecked(false);
			screen.receivablesCheck.setChecked(false);
			screen.receiptsCheck.setChecked(false);
			// No query runs here; a range is searched only when search is pressed.
			screen.searchButton.setEnabled(true);
			screen.fromDateButton.setEnabled(true);
			screen.toDateButton.setEnabled(true);
			screen.fromDateButton.setText("Start Date");
			screen.toDateButton.setText("End Date");
		} else { 
			screen.searchButton.setEnabled(false);
			screen.fromDateButton.setEnabled(false);
			screen.toDateButton.setEnabled(false);
			screen.transactions = new ArrayList<>();
			screen.adapter = new TransactionListAdapter(screen, screen,
					screen.transactions);
			screen.setListAdapter(screen.adapter);
		}
	}
}
