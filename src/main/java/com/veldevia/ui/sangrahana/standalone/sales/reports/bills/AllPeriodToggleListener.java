/*
 * Reacts to the all-period switch on the bills filter screen. It writes the choice into the
 * screen's shared filter data, hides or shows the date row, and rewrites the period summary text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AllPeriodToggleListener implements CompoundButton.OnCheckedChangeListener {

	AllPeriodToggleListener(BillsOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		screen.filterData.setDateAll(isChecked);
		// The date row stays hidden while every date is
		// included.
		if (isChecked) {
			screen.agentsRow.setVisibility(View.GONE);
			screen.agentsSummary.setText("Chosen Period : All");
		} else {
			// Unchecking copies the screen's current from and to millis back into the filter, so
			// the range that the row shows is the range that gets applied.
			screen.filterData.setDateFrom(screen.fromDate);
			screen.filterData.setDateTo(screen.toDate);
			screen.agentsRow.setVisibility(View.VISIBLE);
			screen.agentsSummary.setText("Chosen Period: "
					+ ReceiptPrinter.getInstance().formatDate(screen, screen.fromDate) + " to "
					+ ReceiptPrinter.getInstance().formatDate(screen, screen.toDate));
		}
	}

	final BillsOrderAndFilterScreen screen;
}
