/*
 * Handles the start date picked on the edit-discount screen, mirroring
 * EditDiscountEndDateListener. It saves the date into the start fields, shows it on the start
 * button, and stores startMillis from startOfDayMillis. When the end would come before the new
 * start, it moves the end forward.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class EditDiscountStartDateListener implements DatePickerDialog.OnDateSetListener {

	final EditDiscountScheme scheme;
	
	EditDiscountStartDateListener(EditDiscountScheme scheme) {
		super();
		this.scheme = scheme;
	}
	
	@Override
	public final void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
		scheme.startYear = year;
		scheme.startMonth = monthOfYear;
		scheme.startDay = dayOfMonth;

		// Only year, month and day change, so the time of day stays as it was.
		scheme.startCalendar.set(scheme.startYear, scheme.startMonth, scheme.startDay);
		
		scheme.startDateButton.setText(ReceiptPrinter.getInstance().formatDate(scheme, scheme.startCalendar.getTimeInMillis()));

		scheme.startMillis = ReceiptPrinter.getInstance().startOfDayMillis(scheme.startCalendar.getTimeInMillis());
		
		// The end is set to the start instant itself, not passed through endOfDayMillis. For
		// example, a start picked on the 20th with the end on the 15th leaves endMillis equal to
		// the start of the 20th.
		if (scheme.startMillis > scheme.endMillis) {
			scheme.endMillis = scheme.startMillis;
			scheme.endDateButton.setText(ReceiptPrinter.getInstance().formatDate(scheme, scheme.startCalendar.getTimeInMillis()));
		}
	}
	
}
