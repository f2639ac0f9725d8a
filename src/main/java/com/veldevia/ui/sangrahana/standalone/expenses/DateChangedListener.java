package com.veldevia.ui.sangrahana.standalone.expenses;

import android.widget.DatePicker;

final class DateChangedListener implements DatePicker.OnDateChangedListener {
	
	final AddExpensesScreen screen;
	
	DateChangedListener(AddExpensesScreen addexpenses) {
		screen = addexpenses;
	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		
		// Calendar fields 5, 2 and 1 are DATE, MONTH and YEAR. The picker's month is already
		// zero-based, like Calendar's.
		screen.calendar.set(5, dayOfMonth);
		screen.calendar.set(2, monthOfYear);
		screen.calendar.set(1, year);
		screen.dateMillis = screen.calendar.getTimeInMillis();
	}
}
