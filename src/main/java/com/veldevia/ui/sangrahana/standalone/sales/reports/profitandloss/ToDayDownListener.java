/*
 * Moves the filter screen's end date one day back, then refreshes its display and filter bounds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class ToDayDownListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	ToDayDownListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 6 is DAY_OF_YEAR; add borrows from the year, so the first of January steps into
		// the prior year.
		screen.toDate.add(6, -1);
		screen.updateToDate();
	}
}
