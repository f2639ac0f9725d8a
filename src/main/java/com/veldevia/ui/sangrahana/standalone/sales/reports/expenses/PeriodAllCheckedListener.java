/*
 * Switches the filter between all dates and a chosen range when the all-period checkbox changes.
 * It hides or shows the date pickers and rewrites the period summary text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PeriodAllCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final ExpensesOrderAndFilterScreen screen;

	PeriodAllCheckedListener(ExpensesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The checked state is stored before the branch, so filterData follows the checkbox in both states.
		screen.filterData.setAllDates(isChecked);
		if (isChecked) {
			screen.dateLayout.setVisibility(View.GONE);
			screen.dateText.setText("Chosen Period : All");
		} else {
			// Unchecking copies the screen's current from and to dates back into filterData, so
			// the filter holds the same range that the text below shows.
			screen.filterData.setFromDate(screen.fromDate);
			screen.filterData.setToDate(screen.toDate);
			screen.dateLayout.setVisibility(View.VISIBLE);
			screen.dateText
					.setText(new StringBuilder("Chosen Period: ")
							.append(ReceiptPrinter.getInstance().formatDate(screen,
									screen.fromDate)).append(" to ").append(ReceiptPrinter.getInstance().formatDate(screen,
											screen.toDate)).toString());
		}
	}
}
