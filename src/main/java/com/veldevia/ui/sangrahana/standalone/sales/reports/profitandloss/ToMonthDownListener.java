package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class ToMonthDownListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	ToMonthDownListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 2 is MONTH, and Jan rolls back to Dec of the same year.
		screen.toDate.roll(2, -1);
		screen.updateToDate();
	}
}
