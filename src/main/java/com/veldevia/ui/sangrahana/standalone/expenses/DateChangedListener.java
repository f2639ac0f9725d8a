/*
 * Keeps AddExpensesScreen's calendar and dateMillis in step with the date picker.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.widget.DatePicker;

import java.util.Calendar;

final class DateChangedListener implements DatePicker.OnDateChangedListener {
	
	final AddExpensesScreen screen;
	
	DateChangedListener(AddExpensesScreen addexpenses) {
		screen = addexpenses;
	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		
		// The picker's month is already
		// zero-based, like Calendar's.
		screen.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		screen.calendar.set(Calendar.MONTH, monthOfYear);
		screen.calendar.set(Calendar.YEAR, year);
		// Recomputed after all three fields are set, e.g. picking month index 2, day 5 changes
		// only the date part and leaves the time of day as it was.
		screen.dateMillis = screen.calendar.getTimeInMillis();
	}
}
