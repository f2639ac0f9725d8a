/*
 * Moves the filter screen's start date one month later, then refreshes its switchers, summary and
 * filter bounds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class FromMonthUpListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	FromMonthUpListener(ProfitLossOrderAndFilterScreen order_screen) {
		this.screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 2 is MONTH; add carries, so Dec becomes Jan of the next year.
		this.screen.fromDate.add(2, 1);
		this.screen.updateFromDate();
	}
}
