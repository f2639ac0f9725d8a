/*
 * Applies a from-date chosen in the picker to the screen's shared calendar, date buttons,
 * millisecond bounds, filter and period label. It pushes the to-date forward when needed, so the
 * range never runs backwards.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * Handles the "from" date picker selection.
 * If the chosen from-date falls after the current to-date, the to-date is
 * automatically advanced to the end of that same day.
 */
final class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
	final TopupReportsFilterAndScreen screen;

	FromDateSetListener(TopupReportsFilterAndScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onDateSet(DatePicker widget, int year, int month, int dayOfMonth) {
		screen.year = year;
		screen.month = month;
		screen.day = dayOfMonth;
		// Calendar.set with year, month and day leaves the time-of-day fields as they were. The
		// value is then passed through startOfDayMillis before it becomes the lower bound.
		screen.calendar.set(screen.year, screen.month, screen.day);
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yy");
		// java.sql.Date is a java.util.Date subclass, so SimpleDateFormat can format it directly.
		screen.fromDateButton.setText(fmt.format(new Date(screen.calendar.getTimeInMillis())));
		screen.fromMillis = ReceiptPrinter.getInstance().startOfDayMillis(screen.calendar.getTimeInMillis());
		// Example: picking the 12th while the to-date ends on the 10th moves toMillis to
		// endOfDayMillis of the 12th. The to button also shows the 12th, because the calendar
		// still holds the picked day.
		if (screen.fromMillis > screen.toMillis) {
			screen.toMillis = ReceiptPrinter.getInstance().endOfDayMillis(screen.fromMillis);
			screen.toDateButton.setText(fmt.format(new Date(screen.calendar.getTimeInMillis())));
		}
		// The filter receives both bounds only after the adjustment, so it always gets a
		// consistent pair.
		screen.filterData.setFromDate(screen.fromMillis);
		screen.filterData.setToDate(screen.toMillis);
		screen.operatorLabel.setText("Chosen Period: "
				+ ReceiptPrinter.getInstance().formatDate(screen, screen.fromMillis) + " to "
				+ ReceiptPrinter.getInstance().formatDate(screen, screen.toMillis));
	}
}
