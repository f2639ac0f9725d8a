/*
 * Handles an end date picked on EditTaxScheme. It stores the year, month and day in the to fields
 * and sets them into the fromDate calendar, which is used to format the to-date button. toMillis
 * becomes the end of that day. If the end then falls before fromMillis, the start moves to the
 * start of that same day and the from button is redrawn from fromDate.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.widget.DatePicker;

final class EditTaxSchemeToDateListener implements
		android.app.DatePickerDialog.OnDateSetListener {

	EditTaxSchemeToDateListener(EditTaxScheme edittaxscheme) {
		super();
		owner = edittaxscheme;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		owner.toYear = year;
		owner.toMonth = monthOfYear;
		owner.toDay = dayOfMonth;
		owner.fromDate.set(owner.toYear, owner.toMonth, owner.toDay);

		owner.toDateButton
				.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
						.getInstance().formatDate(owner,
								owner.fromDate.getTimeInMillis()));
		owner.toMillis = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
				.getInstance().endOfDayMillis(
						owner.fromDate.getTimeInMillis());
		// Example: from starts on the 10th and the 5th is picked, so fromMillis becomes the start
		// of the 5th.
		if (owner.toMillis < owner.fromMillis) {
			owner.fromMillis = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.startOfDayMillis(owner.toMillis);
			owner.fromDateButton
					.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
							.getInstance().formatDate(owner,
									owner.fromDate.getTimeInMillis()));
		}
	}

	final EditTaxScheme owner;
}
