/*
 * Applies the end date picked in a date dialog. It stores the picked day on the screen, updates
 * the end-date button and the period summary, and writes the resulting range into the filter data.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class PeriodDateSetListener
	   implements DatePickerDialog.OnDateSetListener {

	PeriodDateSetListener(BillsOrderAndFilterScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onDateSet(DatePicker datepicker, int year, int month,
			int day) {

		screen.year = year;
		screen.month = month;
		screen.day = day;
		screen.calendar.set(screen.year, screen.month, screen.day);

		java.text.SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
		screen.toDateButton.setText(sdf.format(new Date(screen.calendar
				.getTimeInMillis())));

		// The end bound is the last moment of the picked day, so the whole picked day is included
		// in the range.
		screen.toDate = ReceiptPrinter.getInstance().endOfDayMillis(
				screen.calendar.getTimeInMillis());

		// Keep the start of the period no later than its end
		if (screen.toDate < screen.fromDate) {
			// For example, a start on the 10th with an end picked on the 8th becomes the 8th to
			// the 8th, and both buttons then show that day.
			screen.fromDate = ReceiptPrinter.getInstance().startOfDayMillis(
					screen.toDate);
			screen.fromDateButton.setText(sdf.format(new Date(
					screen.calendar.getTimeInMillis())));
		}

		screen.filterData.setDateFrom(screen.fromDate);
		screen.filterData.setDateTo(screen.toDate);

		screen.agentsSummary.setText(
			"Chosen Period : " +
				ReceiptPrinter.getInstance().formatDate(screen, screen.fromDate) +
					" to " + ReceiptPrinter.getInstance().formatDate(screen, screen.toDate));
	}
	
	final BillsOrderAndFilterScreen screen;
}
