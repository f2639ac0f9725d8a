package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class ToDayUpListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	ToDayUpListener(ProfitLossOrderAndFilterScreen order_screen) {
		screen = order_screen;
	}

	@Override
	public final void onClick(View view) {
		// Field 6 is DAY_OF_YEAR, so 31 Dec goes to 1 Jan of the next year.
		screen.toDate.add(6, 1);
		screen.updateToDate();
	}
}
