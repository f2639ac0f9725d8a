/*
 * Applies a chosen start date. It stores the picked day on the screen, shows it on the start
 * button, and sets the range start to that day's beginning. It moves the end forward when needed,
 * then updates the filter and the period label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class StartDateListener implements DatePickerDialog.OnDateSetListener
{
	final MiscReportScreen screen;

	StartDateListener(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	{
		screen.year = year;
		screen.month = monthOfYear;
		screen.day = dayOfMonth;

		screen.calendar.set(screen.year, screen.month, screen.day);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");

		screen.fromDateButton.setText(sdf.format(new Date(screen.calendar.getTimeInMillis())));

		screen.fromTime = ReceiptPrinter.getInstance().startOfDayMillis(screen.calendar.getTimeInMillis());

		// When the new start is past the end, the end moves to the end of that same day: picking
		// the 20th while the end is the 10th leaves a one-day range on the 20th.
		if(screen.fromTime > screen.toTime)
		{
			screen.toTime = ReceiptPrinter.getInstance().endOfDayMillis(screen.fromTime);
			screen.toDateButton.setText(sdf.format(new Date(screen.calendar.getTimeInMillis())));
		}

		screen.filter.setDateFrom(screen.fromTime);
		screen.filter.setDateTo(screen.toTime);

		screen.periodLabel.setText("Chosen Period: "+ ReceiptPrinter.getInstance().formatDate(screen, screen.fromTime)+ " to "+ ReceiptPrinter.getInstance().formatDate(screen, screen.toTime));
	}
}
