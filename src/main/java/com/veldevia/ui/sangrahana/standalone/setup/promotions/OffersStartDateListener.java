package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Applies a picked start date and keeps the range ordered by moving the end up to the start when
 * needed.
 */
final class OffersStartDateListener implements DatePickerDialog.OnDateSetListener {

	final AddOffersScheme offersScheme;

	OffersStartDateListener(AddOffersScheme offersScheme) {
		this.offersScheme = offersScheme;
	}

	public final void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
		offersScheme.year = year;
		offersScheme.month = monthOfYear;
		offersScheme.day = dayOfMonth;
		// monthOfYear is zero-based, as Calendar.set expects.
		offersScheme.calendar.set(offersScheme.year, offersScheme.month, offersScheme.day);
		Button button = offersScheme.startDateButton;
		ReceiptPrinter.getInstance();
		button.setText(ReceiptPrinter.formatDate(offersScheme, offersScheme.calendar.getTimeInMillis()));
		AddOffersScheme addDiscountScheme = offersScheme;
		ReceiptPrinter.getInstance();
		// The start is normalised to the beginning of the picked day.
		addDiscountScheme.startTime = ReceiptPrinter.startOfDayMillis(offersScheme.calendar.getTimeInMillis());
		// If the start now lies after the end, the end takes the same instant and its button shows
		// the same date.
		if (offersScheme.startTime > offersScheme.endTime) {
			offersScheme.endTime = offersScheme.startTime;
			Button button1 = offersScheme.endDateButton;
			ReceiptPrinter.getInstance();
			button1.setText(ReceiptPrinter.formatDate(offersScheme, offersScheme.calendar.getTimeInMillis()));
		}
	}
}
