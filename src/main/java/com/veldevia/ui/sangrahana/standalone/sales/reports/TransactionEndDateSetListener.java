/*
 * Receives the end date from the picker, stores year, month and day on the screen, shows the date
 * in dd/MM/yy on the end button and sets toMillis to the end of that day.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.sql.Date;
import java.text.SimpleDateFormat;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class TransactionEndDateSetListener implements DatePickerDialog.OnDateSetListener {

	final ClientSalesTransactionListScreen screen;
	TransactionEndDateSetListener(ClientSalesTransactionListScreen screen) {
		this.screen = screen;
	}
	/**
	 * The month arrives zero-based, as Calendar.set expects; March comes in as 2.
	 */
	public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
		screen.year = i;
		screen.month = j;
		screen.dayOfMonth = k;
		// set changes only the date fields, so the calendar keeps its earlier time of day before
		// endOfDayMillis reads it.
		screen.calendar.set(screen.year, screen.month, screen.dayOfMonth);
		SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yy");
		screen.toDateButton.setText(simpledateformat.format(new Date(screen.calendar.getTimeInMillis())));
		screen.toMillis = ReceiptPrinter.getInstance().endOfDayMillis(screen.calendar.getTimeInMillis());
	}

}
