package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * "All periods" check box of the sales filter screen: checked drops the date limit and hides the
 * pickers; unchecked puts the picked range back into the filter and shows it.
 */
final class PeriodAllCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SalesOrderAndFilterScreen screen;

	PeriodAllCheckListener(SalesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		screen.filter.setDateAll(checked);
		if (checked) {
			screen.tycoonLayout.setVisibility(View.GONE);
			screen.tycoonSummary.setText("Chosen Period : All");
			return;
		}
		screen.filter.setFromDate(screen.fromDateMillis);
		screen.filter.setToDate(screen.toDateMillis);
		screen.tycoonLayout.setVisibility(View.VISIBLE);
		screen.tycoonSummary.setText("Chosen Period: " + ReceiptPrinter.getInstance().formatDate(screen, screen.fromDateMillis)
				+ " to " + ReceiptPrinter.getInstance().formatDate(screen, screen.toDateMillis));
	}
}
