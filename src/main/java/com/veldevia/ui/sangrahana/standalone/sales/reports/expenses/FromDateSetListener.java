/*
 * Applies a date picked for the start of the range to the filter screen. It stores the picked day
 * in fields shared with ToDateSetListener and updates the from button and the filter. If the new
 * start falls after the current end, it also resets the end from the start.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;

final class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
	
	final ExpensesOrderAndFilterScreen screen;

	FromDateSetListener(ExpensesOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onDateSet(DatePicker view, int y, int m, int d) {
		screen.year = y;
		screen.month = m;
		screen.day = d;
		// m is 0-based as DatePicker supplies it, which matches Calendar months, so it is passed
		// on without adjustment.
		screen.calendar.set(screen.year, screen.month, screen.day);
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
		screen.fromDateButton.setText(dateFormat.format(new java.sql.Date(
				screen.calendar.getTimeInMillis())));
		screen.fromDate = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().startOfDayMillis(
				screen.calendar.getTimeInMillis());
		// Example: picking the 10th while the end is the 5th resets the end from the 10th. Both
		// buttons then show the 10th, because the to button is also formatted from calendar.
		if (screen.fromDate > screen.toDate) {
			screen.toDate = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().endOfDayMillis(
					screen.fromDate);
			screen.toDateButton.setText(dateFormat.format(new java.sql.Date(screen.calendar
					.getTimeInMillis())));
		}
		// Both dates are written back every time, so filterData matches the screen even when only
		// the start changed.
		screen.filterData.setFromDate(screen.fromDate);
		screen.filterData.setToDate(screen.toDate);
		screen.dateText
				.setText(new StringBuilder("Chosen Period: ")
						.append(ReceiptPrinter.getInstance().formatDate(screen,
								screen.fromDate)).append(" to ").append(ReceiptPrinter.getInstance().formatDate(screen,
										screen.toDate)).toString());
	}
}
