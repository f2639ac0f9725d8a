/*
 * Receives the start date from the picker, stores year, month and day on the screen, shows it in
 * dd/MM/yy on the start button and sets fromMillis to the start of that day.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.sql.Date;
import java.text.SimpleDateFormat;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class TransactionStartDateSetListener implements DatePickerDialog.OnDateSetListener {

	final ClientSalesTransactionListScreen screen;

	TransactionStartDateSetListener(ClientSalesTransactionListScreen screen) {
		this.screen = screen;
	}

	/**
	 * Month j is zero-based, so the fifth of March arrives as day 5, month 2, and the button then
	 * reads 05/03 followed by the two-digit year.
	 */
	public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
		screen.year = i;
		screen.month = j;
		screen.dayOfMonth = k;
		screen.calendar.set(screen.year, screen.month, screen.dayOfMonth);
		SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yy");
		screen.fromDateButton.setText(simpledateformat.format(new Date(screen.calendar.getTimeInMillis())));
		screen.fromMillis = ReceiptPrinter.getInstance().startOfDayMillis(screen.calendar.getTimeInMillis());
	}
}
