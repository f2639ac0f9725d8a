/*
 * Moves the filter screen's start date one year back, then refreshes its display and filter
 * bounds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class FromYearDownListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	FromYearDownListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 1 is YEAR, so roll changes only the year, leaving day and month as they were.
		screen.fromDate.roll(1, -1);
		screen.updateFromDate();
	}
}
