/*
 * Handles the end date picked on the edit-discount screen. It stores the picked date in
 * EditDiscountScheme's end fields and shows it on the end button. It saves endMillis through
 * endOfDayMillis. When that falls before startMillis, the start is pulled back onto the same day.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class EditDiscountEndDateListener implements DatePickerDialog.OnDateSetListener {

	final EditDiscountScheme scheme;
	
	EditDiscountEndDateListener (EditDiscountScheme scheme) {
		super();
		this.scheme = scheme;
	}
	
	@Override
	public final void onDateSet (DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
		scheme.endYear = year;
		scheme.endMonth = monthOfYear;
		scheme.endDay = dayOfMonth;

		// Only year, month and day are set, so the calendar keeps its time of day.
		scheme.endCalendar.set(scheme.endYear, scheme.endMonth, scheme.endDay);
		
		scheme.endDateButton.setText(ReceiptPrinter.getInstance().formatDate(scheme, scheme.endCalendar.getTimeInMillis()));

		scheme.endMillis = ReceiptPrinter.getInstance().endOfDayMillis(scheme.endCalendar.getTimeInMillis());
		
		// Keeps end no earlier than start. Start is moved to the start of that day and shows the
		// same date.
		if (scheme.endMillis < scheme.startMillis) {
			// For example, with the start on the 20th and the end picked as the 15th, startMillis
			// becomes the start of the 15th and both buttons show the 15th.
			scheme.startMillis = ReceiptPrinter.getInstance().startOfDayMillis(scheme.endMillis);
			scheme.startDateButton.setText(ReceiptPrinter.getInstance().formatDate(scheme, scheme.endCalendar.getTimeInMillis()));
		}
	}
	
}
