/*
 * Moves the filter screen's end date one year forward, then refreshes its display and filter
 * bounds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class ToYearUpListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	ToYearUpListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 1 is YEAR, so roll shifts only the year, keeping day and month unchanged.
		screen.toDate.roll(1, 1);
		screen.updateToDate();
	}
}
