package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class FromDayUpListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	FromDayUpListener(ProfitLossOrderAndFilterScreen order_screen) {
		this.screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 6 is DAY_OF_YEAR, so 31 Dec goes to 1 Jan of the next year.
		this.screen.fromDate.add(6, 1);
		this.screen.updateFromDate();
	}
}
