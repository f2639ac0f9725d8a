/*
 * Applies a to-date chosen in the picker to the screen's shared calendar, date buttons,
 * millisecond bounds, filter and period label. It pulls the from-date back when needed, so the
 * range never runs backwards.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Handles the "to" date picker selection.
 * Guarantees toDate >= fromDate; if the user picks an earlier to-date,
 * the from-date is rolled back to the start of that same day.
 */
final class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
	final TopupReportsFilterAndScreen screen;

	ToDateSetListener(TopupReportsFilterAndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onDateSet(DatePicker widget, int year, int month, int dayOfMonth) {
		screen.year = year;
		screen.month = month;
		screen.day = dayOfMonth;
		// Only year, month and day are set; endOfDayMillis then turns the calendar value into the
		// inclusive upper bound.
		screen.calendar.set(screen.year, screen.month, screen.day);
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yy");
		screen.toDateButton.setText(fmt.format(new Date(screen.calendar.getTimeInMillis())));
		screen.toMillis = ReceiptPrinter.getInstance().endOfDayMillis(screen.calendar.getTimeInMillis());
		// Example: picking the 8th while the from-date starts on the 10th moves fromMillis to the
		// start of the 8th. The from button shows the 8th, because the calendar still holds the
		// picked day.
		if (screen.toMillis < screen.fromMillis) {
			screen.fromMillis = ReceiptPrinter.getInstance().startOfDayMillis(screen.toMillis);
			screen.fromDateButton.setText(fmt.format(new Date(screen.calendar.getTimeInMillis())));
		}
		// Both bounds go to the filter after any adjustment, so it never receives a reversed
		// range.
		screen.filterData.setFromDate(screen.fromMillis);
		screen.filterData.setToDate(screen.toMillis);
		screen.operatorLabel.setText("Chosen Period : "
				+ ReceiptPrinter.getInstance().formatDate(screen, screen.fromMillis) + " to "
				+ ReceiptPrinter.getInstance().formatDate(screen, screen.toMillis));
	}
}
