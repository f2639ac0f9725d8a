/*
 * Handles the end date picked on AddTaxScheme. It shows the day on the to-date button and stores
 * the end of that day in toMillis. If that falls before fromMillis, it moves the start fields,
 * calendar and button to the same day, so the range does not run backwards.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.widget.DatePicker;

final class AddTaxSchemeDateListener2 implements
		android.app.DatePickerDialog.OnDateSetListener {

	AddTaxSchemeDateListener2(AddTaxScheme addtaxscheme) {
		super();
		owner = addtaxscheme;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// pickedDate holds the picked day before it is turned into milliseconds.
		java.util.Calendar pickedDate = java.util.Calendar.getInstance();
		pickedDate.set(year, monthOfYear, dayOfMonth);
		owner.toDateButton
				.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
						.getInstance().formatDate(owner,
								pickedDate.getTimeInMillis()));
		// End of day, so the scheme counts as valid through the whole picked day.
		owner.toMillis = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
				.getInstance().endOfDayMillis(
						pickedDate.getTimeInMillis());
		// Example: from is the 10th and the 5th is picked. toMillis becomes the end of the 5th,
		// fromMillis the start of the 5th, and the from fields and button follow.
		if (owner.toMillis < owner.fromMillis) {
			owner.fromMillis = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.startOfDayMillis(owner.toMillis);
			owner.fromYear = year;
			owner.fromMonth = monthOfYear;
			owner.fromDay = dayOfMonth;
			owner.fromDate.set(owner.fromYear, owner.fromMonth,
					owner.fromDay);
			owner.fromDateButton
					.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
							.getInstance().formatDate(owner,
									owner.fromDate.getTimeInMillis()));
		}
	}

	final AddTaxScheme owner;

}
