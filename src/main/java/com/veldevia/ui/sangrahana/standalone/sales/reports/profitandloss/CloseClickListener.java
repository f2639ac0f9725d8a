/*
 * Closes the profit-and-loss filter screen when clicked; the screen passes it to its three-button
 * bar.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	CloseClickListener(ProfitLossOrderAndFilterScreen order_screen) {
		this.screen = order_screen;
	}

	@Override
	public final void onClick(View v) {
		this.screen.finish();
	}
}
