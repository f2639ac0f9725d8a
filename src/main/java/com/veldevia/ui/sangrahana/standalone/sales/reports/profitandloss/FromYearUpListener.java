/*
 * Moves the filter screen's start date one year forward, then refreshes its display and filter
 * bounds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class FromYearUpListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	FromYearUpListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 1 is YEAR, so roll changes only the year, keeping day and month unchanged.
		screen.fromDate.roll(1, 1);
		screen.updateFromDate();
	}
}
