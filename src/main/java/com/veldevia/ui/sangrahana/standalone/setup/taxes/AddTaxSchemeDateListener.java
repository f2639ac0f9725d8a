/*
 * Handles the start-date pick for a tax scheme being added. It stores the chosen year, month and
 * day on the AddTaxScheme screen, relabels its start button and keeps the start as a start-of-day
 * millisecond value, pushing the end date forward when needed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AddTaxSchemeDateListener implements DatePickerDialog.OnDateSetListener {
		
	final AddTaxScheme scheme;
		
	AddTaxSchemeDateListener(AddTaxScheme scheme) {
		this.scheme = scheme;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		
		scheme.fromYear = year;
		scheme.fromMonth = monthOfYear;
		scheme.fromDay = dayOfMonth;

		scheme.fromDate.set(scheme.fromYear, scheme.fromMonth, scheme.fromDay);
		scheme.fromDateButton.setText(ReceiptPrinter.getInstance().formatDate(scheme, scheme.fromDate.getTimeInMillis()));
		// The start is cut to the start of its day, so the comparison below compares day starts.
		// Example: picking a start after the current end sets toMillis to that day's start and
		// relabels the end button with the start date.
		scheme.fromMillis = ReceiptPrinter.getInstance().startOfDayMillis(scheme.fromDate.getTimeInMillis());

		// keep the end date from falling before the start date
		if (scheme.fromMillis > scheme.toMillis) {
			scheme.toMillis = scheme.fromMillis;
			scheme.toDateButton.setText(ReceiptPrinter.getInstance().formatDate(scheme, scheme.fromDate.getTimeInMillis()));
		}
		
	}
	
}
