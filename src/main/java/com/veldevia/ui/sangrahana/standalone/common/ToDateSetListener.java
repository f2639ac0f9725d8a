package com.veldevia.ui.sangrahana.standalone.common;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class ToDateSetListener implements DatePickerDialog.OnDateSetListener {

	final SalesDateSelection screen;

	ToDateSetListener(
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
		// Month is zero-based in both DatePicker and Calendar, so it passes through unchanged.
		this.screen.calendar.set(this.screen.year, this.screen.month, this.screen.day);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
		this.screen.toDateButton.setText(sdf.format(new Date(this.screen.calendar.getTimeInMillis())));
		// The to date snaps to the end of the day. If it falls before the from date, the from date
		// is lowered to the start of that day.
		this.screen.maxAllowedDate = ReceiptPrinter.getInstance().endOfDayMillis(this.screen.calendar.getTimeInMillis());
		if (this.screen.maxAllowedDate < this.screen.minAllowedDate) {
			this.screen.minAllowedDate = ReceiptPrinter.getInstance().startOfDayMillis(this.screen.calendar.getTimeInMillis());
			this.screen.fromDateButton.setText(sdf.format(new Date(this.screen.calendar.getTimeInMillis())));
		}
	}
}
