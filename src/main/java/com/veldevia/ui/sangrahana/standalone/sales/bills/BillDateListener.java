/*
 * Copies each date picked into the screen's shared calendar and stores its millisecond time in
 * screen.dateMillis, keeping the calendar's time-of-day fields as they are.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.widget.DatePicker;

import java.util.Calendar;

final class BillDateListener implements DatePicker.OnDateChangedListener{
	
	final BillDiscountScreen screen;
	BillDateListener(BillDiscountScreen screen){
		this.screen = screen;
	}
	
	@Override
	public final void onDateChanged(DatePicker picker, int year, int month, int day) {
		screen.calendar.set(Calendar.DAY_OF_MONTH,day);
		// DatePicker months are zero-based like Calendar.MONTH, so no offset is applied.
		screen.calendar.set(Calendar.MONTH,month);
		screen.calendar.set(Calendar.YEAR,year);
		
		screen.dateMillis = screen.calendar.getTimeInMillis();
	}
}
