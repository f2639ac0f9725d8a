/*
 * Keeps the period filter in step with the "all period" checkbox. Checking it marks the filter
 * active, hides the date chooser and shows "All". Unchecking resets both filter bounds to the
 * current instant and shows the chooser again.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Calendar;

final class AllPeriodToggleListener implements
		CompoundButton.OnCheckedChangeListener {
	final ProfitLossOrderAndFilterScreen screen;

	AllPeriodToggleListener(ProfitLossOrderAndFilterScreen order_screen) {
		this.screen = order_screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		this.screen.filter.setActive(checked);
		if (checked) {
			this.screen.periodLayout.setVisibility(View.GONE);
			this.screen.summaryText
					.setText("Chosen Period : All");
		} else {
			// The screen's fromDate and toDate calendars are not touched here. The next
			// date-button press rewrites these bounds from those calendars.
			this.screen.filter
					.setFromTime(Calendar.getInstance().getTimeInMillis());
			this.screen.filter.setToTime(Calendar
					.getInstance().getTimeInMillis());
			this.screen.periodLayout.setVisibility(View.VISIBLE);
			screen.showSummary();
		}
	}
}
