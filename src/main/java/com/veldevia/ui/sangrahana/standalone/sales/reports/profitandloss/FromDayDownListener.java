package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class FromDayDownListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	FromDayDownListener(ProfitLossOrderAndFilterScreen order_screen) {
		this.screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 6 is DAY_OF_YEAR, so 1 Jan goes back to 31 Dec of the previous year.
		this.screen.fromDate.add(6, -1);
		this.screen.updateFromDate();
	}
}
