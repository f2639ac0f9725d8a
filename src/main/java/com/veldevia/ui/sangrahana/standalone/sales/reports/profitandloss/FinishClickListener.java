/*
 * Finishes the month-wise report activity on click, taking the user back from that report screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final MonthWiseReport report;

	FinishClickListener(MonthWiseReport biggest_screen) {
		this.report = biggest_screen;
	}

	@Override
	public final void onClick(View view) {
		this.report.finish();
	}
}
