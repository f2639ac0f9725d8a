/*
 * Applies a picked from date to the sales date screen: it copies the year, month and day into the
 * screen's calendar, shows that date on the from button as dd/MM/yy and sets minAllowedDate to the
 * start of that day.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class FromDateSetListener implements DatePickerDialog.OnDateSetListener {

	final SalesDateSelection screen;

	FromDateSetListener(
			final SalesDateSelection screenRef) {

		this.screen = screenRef;
	}

	public final void onDateSet(
			final DatePicker view,
			final int selectedYearInput,
			final int selectedMonthInput,
			final int selectedDayInput) {

		this.screen.year = selectedYearInput;
		this.screen.month = selectedMonthInput;
		this.screen.day = selectedDayInput;
		this.screen.calendar.set(this.screen.year, this.screen.month, this.screen.day);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
		this.screen.fromDateButton.setText(sdf.format(new Date(this.screen.calendar.getTimeInMillis())));
		this.screen.minAllowedDate = ReceiptPrinter.getInstance().startOfDayMillis(this.screen.calendar.getTimeInMillis());
		// Keeps the range ordered: if the new start passes the current end, the end is set to the
		// same start-of-day millisecond and the to button shows the picked date too.
		if (this.screen.minAllowedDate > this.screen.maxAllowedDate) {
			this.screen.maxAllowedDate = this.screen.minAllowedDate;
			this.screen.toDateButton.setText(sdf.format(new Date(this.screen.calendar.getTimeInMillis())));
		}
	}
}
