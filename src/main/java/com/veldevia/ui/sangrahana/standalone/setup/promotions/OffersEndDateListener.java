/*
 * Date-picker callback for the offer end date. It stores the picked day in the screen's year,
 * month and day fields and in its shared calendar, and shows the date on the end button. It then
 * sets endTime to the end of that day through ReceiptPrinter.endOfDayMillis.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OffersEndDateListener implements DatePickerDialog.OnDateSetListener {

	final AddOffersScheme offersScheme;

	OffersEndDateListener(AddOffersScheme offersScheme) {
		this.offersScheme = offersScheme;
	}

	public final void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
		offersScheme.year = year;
		offersScheme.month = monthOfYear;
		offersScheme.day = dayOfMonth;
		// The picker's monthOfYear is zero-based, which matches what Calendar.set expects.
		offersScheme.calendar.set(offersScheme.year, offersScheme.month, offersScheme.day);
		Button button = offersScheme.endDateButton;
		ReceiptPrinter.getInstance();
		button.setText(ReceiptPrinter.formatDate(offersScheme, offersScheme.calendar.getTimeInMillis()));
		AddOffersScheme addDiscountScheme = offersScheme;
		ReceiptPrinter.getInstance();
		addDiscountScheme.endTime = ReceiptPrinter.endOfDayMillis(offersScheme.calendar.getTimeInMillis());
		// On conflict, the start moves to the start of the end's day.
		if (offersScheme.endTime < offersScheme.startTime) {
			offersScheme.startTime = ReceiptPrinter.startOfDayMillis(offersScheme.endTime);
			Button button1 = offersScheme.startDateButton;
			ReceiptPrinter.getInstance();
			// The calendar still holds the picked end date, so the start button is relabelled with
			// that same day.
			button1.setText(ReceiptPrinter.formatDate(offersScheme, offersScheme.calendar.getTimeInMillis()));
		}
	}
}
