package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Stores the picked start date on the filter screen and in its FilterData, and shows the chosen
 * period.
 */
final class SalesOrderStartDateListener implements DatePickerDialog.OnDateSetListener {
	final SalesOrderAndFilterScreen screen;

	SalesOrderStartDateListener(SalesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		screen.pickYear = year;
		screen.pickMonth = month;
		screen.pickDay = day;
		screen.calendar.set(year, month, day);
		String text = ReceiptPrinter.getInstance().formatDate(screen, screen.calendar.getTimeInMillis());
		screen.fromDateButton.setText(text);
		screen.fromDateMillis = ReceiptPrinter.startOfDayMillis(screen.calendar.getTimeInMillis());
		// Keep the end date from falling before the new start date
		if (screen.fromDateMillis > screen.toDateMillis) {
			screen.toDateMillis = ReceiptPrinter.endOfDayMillis(screen.fromDateMillis);
			screen.toDateButton.setText(text);
		}
		screen.filter.setFromDate(screen.fromDateMillis);
		screen.filter.setToDate(screen.toDateMillis);
		screen.tycoonSummary.setText("Chosen Period: " + ReceiptPrinter.getInstance().formatDate(screen, screen.fromDateMillis)
				+ " to " + ReceiptPrinter.getInstance().formatDate(screen, screen.toDateMillis));
	}
}
