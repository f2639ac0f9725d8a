/*
 * Applies a chosen end date. It stores the picked day on the screen, shows it on the end-date
 * button, and sets the range end to that day's end. It moves the start if it now lies after the
 * end, then pushes both bounds into the filter and the period label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.sql.Date;
import java.text.SimpleDateFormat;

final class EndDateListener implements DatePickerDialog.OnDateSetListener
{
	final MiscReportScreen screen;
	EndDateListener(MiscReportScreen screen)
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

		screen.toDateButton.setText(sdf.format(new Date(screen.calendar.getTimeInMillis())));
		screen.toTime = ReceiptPrinter.getInstance().endOfDayMillis(screen.calendar.getTimeInMillis());

		// If the new end precedes the start, the start becomes the beginning of that same day, so
		// an end before the start collapses the range to one day.
		if(screen.toTime < screen.fromTime)
		{
			screen.fromTime = ReceiptPrinter.getInstance().startOfDayMillis(screen.toTime);
			screen.fromDateButton.setText(sdf.format(new Date(screen.calendar.getTimeInMillis())));
		}

		screen.filter.setDateFrom(screen.fromTime);
		screen.filter.setDateTo(screen.toTime);

		screen.periodLabel.setText("Chosen Period : "+ ReceiptPrinter.getInstance().formatDate(screen, screen.fromTime)+ " to "+ ReceiptPrinter.getInstance().formatDate(screen, screen.toTime));
	}
}
