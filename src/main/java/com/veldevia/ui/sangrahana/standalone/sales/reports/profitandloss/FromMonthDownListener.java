package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class FromMonthDownListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	FromMonthDownListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 2 is MONTH, so Jan goes to Dec of the year before.
		screen.fromDate.add(2, -1);
		screen.updateFromDate();
	}
}
