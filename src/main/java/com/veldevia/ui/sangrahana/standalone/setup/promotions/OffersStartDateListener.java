/*
 * Date-picker callback for the offer start date. It stores the picked day in the screen's year,
 * month and day fields and in its shared calendar, shows the date on the start button, and sets
 * startTime to the start of that day. If that moves past endTime, endTime is moved to the same
 * instant and the end button shows the picked date too, so the range does not end before it
 * starts.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OffersStartDateListener implements DatePickerDialog.OnDateSetListener {

	final AddOffersScheme offersScheme;

	OffersStartDateListener(AddOffersScheme offersScheme) {
		this.offersScheme = offersScheme;
	}

	public final void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
		offersScheme.year = year;
		offersScheme.month = monthOfYear;
		offersScheme.day = dayOfMonth;
		offersScheme.calendar.set(offersScheme.year, offersScheme.month, offersScheme.day);
		ReceiptPrinter.getInstance();
		offersScheme.startDateButton.setText(ReceiptPrinter.formatDate(offersScheme, offersScheme.calendar.getTimeInMillis()));
		ReceiptPrinter.getInstance();
		offersScheme.startTime = ReceiptPrinter.startOfDayMillis(offersScheme.calendar.getTimeInMillis());
		if (offersScheme.startTime > offersScheme.endTime) {
			offersScheme.endTime = offersScheme.startTime;
			ReceiptPrinter.getInstance();
			offersScheme.endDateButton.setText(ReceiptPrinter.formatDate(offersScheme, offersScheme.calendar.getTimeInMillis()));
		}
	}
}
