package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Stores the picked end date on the filter screen and in its FilterData, and shows the chosen
 * period.
 */
final class SalesOrderEndDateListener implements DatePickerDialog.OnDateSetListener {
	final SalesOrderAndFilterScreen screen;

	SalesOrderEndDateListener(SalesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		screen.pickYear = year;
		screen.pickMonth = month;
		screen.pickDay = day;
		screen.calendar.set(year, month, day);
		String text = ReceiptPrinter.getInstance().formatDate(screen, screen.calendar.getTimeInMillis());
		screen.toDateButton.setText(text);
		screen.toDateMillis = ReceiptPrinter.endOfDayMillis(screen.calendar.getTimeInMillis());
		// Keep the start date from falling after the new end date
		if (screen.toDateMillis < screen.fromDateMillis) {
			screen.fromDateMillis = ReceiptPrinter.startOfDayMillis(screen.toDateMillis);
			screen.fromDateButton.setText(text);
		}
		screen.filter.setFromDate(screen.fromDateMillis);
		screen.filter.setToDate(screen.toDateMillis);
		screen.tycoonSummary.setText("Chosen Period: " + ReceiptPrinter.getInstance().formatDate(screen, screen.fromDateMillis)
				+ " to " + ReceiptPrinter.getInstance().formatDate(screen, screen.toDateMillis));
	}
}
