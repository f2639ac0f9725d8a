package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class ToMonthDownListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	ToMonthDownListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 2 is MONTH, and Jan goes back to Dec of the previous year.
		screen.toDate.add(2, -1);
		screen.updateToDate();
	}
}
