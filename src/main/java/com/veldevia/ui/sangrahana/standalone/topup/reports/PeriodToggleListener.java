/*
 * Switches the report between every date and the chosen range. Checked sets the all-dates flag,
 * hides the range controls and labels the period All. Unchecked reapplies the screen's stored from
 * and to millis to the filter, shows the controls and labels the range.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Switches the filter between all dates and the chosen date range.
 */
final class PeriodToggleListener implements CompoundButton.OnCheckedChangeListener {
	final TopupReportsFilterAndScreen screen;

	PeriodToggleListener(TopupReportsFilterAndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		screen.filterData.setAllDates(isChecked);
		if (isChecked) {
			screen.dateRangeLayout.setVisibility(View.GONE);
			screen.operatorLabel.setText("Chosen Period : All");
		} else {
			// Reapplying the bounds gives the filter the range the pickers last set, even if they
			// changed while all-dates was on.
			screen.filterData.setFromDate(screen.fromMillis);
			screen.filterData.setToDate(screen.toMillis);
			screen.dateRangeLayout.setVisibility(View.VISIBLE);
			screen.operatorLabel.setText("Chosen Period: "
					+ ReceiptPrinter.getInstance().formatDate(screen, screen.fromMillis) + " to "
					+ ReceiptPrinter.getInstance().formatDate(screen, screen.toMillis));
		}
	}
}
