package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

/**
 * The listener for the click event of the cancel button.
 */
final class CancelClickListener implements View.OnClickListener {
	final BillsOrderAndFilterScreen screen;

	CancelClickListener(BillsOrderAndFilterScreen screen) {
		this.screen = screen;
	}
	
	/**
	 * The byte flag is unused. A click closes the filter screen without starting a report.
	 */
	CancelClickListener(BillsOrderAndFilterScreen screen, byte flag) {
		this(screen);
	}
	
	/**
	 * Reacts to the click of a button.
	 */
	public final void onClick(View v) {
		screen.finish();
	}
}
