/*
 * Handles the custom-range check box on the bills screen. When checked, it unchecks the other
 * filters, enables the date buttons and search, and resets their labels. When unchecked, it
 * disables them and shows an empty list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

import java.util.ArrayList;

final class ClientBillsCustomRangeListener implements android.view.View.OnClickListener {
	final ClientSalesBillsScreen screen;
	ClientBillsCustomRangeListener(ClientSalesBillsScreen screen) {
		this.screen = screen;
	}

	public final void onClick(View view) {
		if (screen.creditCheck.isChecked()) {
			screen.billsCheck.setChecked(false);
			screen.receivablesCheck.setChecked(false);
			screen.receiptsCheck.setChecked(false);
			// Choosing a custom range runs no query; the search button does that.
			screen.searchButton.setEnabled(true);
			screen.fromDateButton.setEnabled(true);
			screen.toDateButton.setEnabled(true);
			screen.fromDateButton.setText("Start Date");
			screen.toDateButton.setText("End Date");
		} else { 
			screen.searchButton.setEnabled(false);
			screen.fromDateButton.setEnabled(false);
			screen.toDateButton.setEnabled(false);
			// A fresh empty list and adapter make earlier results disappear.
			screen.bills = new ArrayList<>();
			screen.adapter = new ClientBillsAdapter(screen, screen,
					screen.bills);
			screen.setListAdapter(screen.adapter);
		}
	}
}
