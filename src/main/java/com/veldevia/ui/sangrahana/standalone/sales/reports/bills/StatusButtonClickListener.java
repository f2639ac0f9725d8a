package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

/**
 * Clicking the route button asks the owning screen for dialog 2, the route choice.
 */
final class StatusButtonClickListener implements View.OnClickListener {

	StatusButtonClickListener(BillsOrderAndFilterScreen billsorderandfilterscreen) {
		this.screen = billsorderandfilterscreen;
	}

	@Override
	public final void onClick(View v) {
		screen.showDialog(2);
	}

	final BillsOrderAndFilterScreen screen;
}
