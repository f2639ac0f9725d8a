package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class ToMonthUpListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	ToMonthUpListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 2 is MONTH, and add moves Dec to Jan of the next year.
		screen.toDate.add(2, 1);
		screen.updateToDate();
	}
}
