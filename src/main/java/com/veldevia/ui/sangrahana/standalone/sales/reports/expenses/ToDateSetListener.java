/*
 * Applies a date picked for the end of the range to the filter screen. It stores the end from
 * endOfDayMillis of the picked day and updates the to button and the filter. If the end falls
 * before the current start, it also resets the start from the end.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;

final class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ExpensesOrderAndFilterScreen screen;

	ToDateSetListener(ExpensesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onDateSet(DatePicker view, int y, int m, int d) {
		// year, month and day are shared with FromDateSetListener, so whichever picker ran last
		// holds them.
		screen.year = y;
		screen.month = m;
		screen.day = d;
		screen.calendar.set(screen.year, screen.month, screen.day);
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
		screen.toDateButton.setText(dateFormat.format(new java.sql.Date(
				screen.calendar.getTimeInMillis())));
		screen.toDate = ReceiptPrinter.getInstance().endOfDayMillis(
				screen.calendar.getTimeInMillis());
		// Example: picking the 3rd while the start is the 7th resets the start from the 3rd. Both
		// buttons then show the 3rd, because the from button is also formatted from calendar.
		if (screen.toDate < screen.fromDate) {
			screen.fromDate = ReceiptPrinter.getInstance().startOfDayMillis(
					screen.toDate);
			screen.fromDateButton.setText(dateFormat.format(new java.sql.Date(screen.calendar
					.getTimeInMillis())));
		}
		// Both dates are written back every time, so filterData matches the screen even when only
		// the end changed.
		screen.filterData.setFromDate(screen.fromDate);
		screen.filterData.setToDate(screen.toDate);
		screen.dateText
				.setText(new StringBuilder("Chosen Period : ")
						.append(ReceiptPrinter.getInstance().formatDate(screen,
								screen.fromDate)).append(" to ").append(ReceiptPrinter.getInstance().formatDate(screen,
										screen.toDate)).toString());
	}
}
