/*
 * Applies a date picked in the date dialog as the bill's due date, moved to the end of that day,
 * and shows the result on the date button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.sql.Date;
import java.text.SimpleDateFormat;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class BillHeaderDateListener implements DatePickerDialog.OnDateSetListener {

	final BillHeaderScreen screen;

	BillHeaderDateListener(final BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onDateSet(final DatePicker view, final int year,
			final int monthOfYear, final int dayOfMonth) {
		// DatePicker months are zero-based, as Calendar.set expects, so the values pass through
		// unchanged.
		screen.pickerYear = year;
		screen.pickerMonth = monthOfYear;
		screen.pickerDay = dayOfMonth;

		screen.calendar.set(screen.pickerYear, screen.pickerMonth,
				screen.pickerDay);

		final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
		final long selectedMillis = ReceiptPrinter.getInstance()
				.endOfDayMillis(screen.calendar.getTimeInMillis());

		// The due date may not fall before the bill date
		if (selectedMillis < screen.session
				.getBillId()) {
			screen.session.setOriginalId(ReceiptPrinter
					.getInstance().endOfDayMillis(
							screen.session
									.getBillId()));
		} else {
			screen.session.setOriginalId(ReceiptPrinter
					.getInstance().endOfDayMillis(selectedMillis));
		}

		// Shows the session's effective id in dd/MM/yy form, with two digits each for day, month
		// and year.
		screen.dateButton.setText(sdf.format(new Date(screen.session
				.getEffectiveId())));
	}
}
