/*
 * Handles a start date picked on EditTaxScheme. It records the year, month and day, sets fromDate,
 * shows the day on the from-date button and keeps its start-of-day time in fromMillis. If the
 * start then lies after toMillis, the end is pulled to that same moment.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.widget.DatePicker;

final class EditTaxSchemeFromDateListener implements
		android.app.DatePickerDialog.OnDateSetListener {

	EditTaxSchemeFromDateListener(EditTaxScheme edittaxscheme) {
		super();
		owner = edittaxscheme;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		owner.fromYear = year;
		owner.fromMonth = monthOfYear;
		owner.fromDay = dayOfMonth;
		owner.fromDate.set(owner.fromYear, owner.fromMonth,
					owner.fromDay);
		owner.fromDateButton
				.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
						.getInstance().formatDate(owner,
								owner.fromDate.getTimeInMillis()));
		owner.fromMillis = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
				.getInstance().startOfDayMillis(
						owner.fromDate.getTimeInMillis());
		// Example: to ends on the 5th and the 10th is picked. toMillis becomes the start of the
		// 10th, and the to button reads the 10th.
		if (owner.fromMillis > owner.toMillis) {
			owner.toMillis = owner.fromMillis;
			owner.toDateButton
					.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
							.getInstance().formatDate(owner,
									owner.fromDate.getTimeInMillis()));
		}
	}

	final EditTaxScheme owner;

}
