/*
 * Handles the start date picked on the add-discount screen. It copies the picked date into the
 * shared AddDiscountScheme fields and shows it on the start button. It stores the start of that
 * day as startTime, and moves endTime forward when it would come before the new start.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AddDiscountDateListener implements DatePickerDialog.OnDateSetListener {

	final AddDiscountScheme scheme;
	
	AddDiscountDateListener (final AddDiscountScheme scheme) {
		super();
		this.scheme = scheme;
	}
	
	@Override
	public final void onDateSet (DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
		// monthOfYear is zero-based, the same numbering Calendar uses, so it goes to set
		// unchanged.
		scheme.year = year;
		scheme.month = monthOfYear;
		scheme.day = dayOfMonth;

		// The three-argument set changes only year, month and day, so the calendar's time of day
		// is kept until startOfDayMillis below.
		scheme.calendar.set(scheme.year, scheme.month, scheme.day);
		
		scheme.startDateButton.setText(ReceiptPrinter.getInstance().formatDate(scheme, scheme.calendar.getTimeInMillis()));

		scheme.startTime = ReceiptPrinter.getInstance().startOfDayMillis(scheme.calendar.getTimeInMillis());
		
		// Keeps the range from running backwards. For example, if the start is picked as the 20th
		// while the end is the 15th, both end up on the start of the 20th.
		if (scheme.startTime > scheme.endTime) {
			scheme.endTime = scheme.startTime;
			scheme.endDateButton.setText(ReceiptPrinter.getInstance().formatDate(scheme, scheme.calendar.getTimeInMillis()));
		}
	}

}
