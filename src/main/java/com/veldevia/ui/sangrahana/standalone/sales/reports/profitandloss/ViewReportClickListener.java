/*
 * Opens the month-wise report for the period chosen on the filter screen, passing the screen's
 * filter along with it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.Intent;
import android.view.View;

final class ViewReportClickListener implements View.OnClickListener {
	final ProfitLossOrderAndFilterScreen screen;

	ViewReportClickListener(ProfitLossOrderAndFilterScreen order_screen) {
		this.screen = order_screen;
	}

	@Override
	public final void onClick(View v) {
		switch (this.screen.periodSpinner
				.getSelectedItemPosition()) {
		// Only spinner position 0 starts a report; any other position does nothing. The filter
		// travels as the FILTER_DATA extra.
		case 0:
			Intent intent = new Intent(this.screen,
					MonthWiseReport.class)
					.putExtra("FILTER_DATA", screen.filter);
			this.screen.startActivity(intent);
			break;
		}
	}
}
