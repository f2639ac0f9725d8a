package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class NextMonthClickListener implements View.OnClickListener
{
	public final void onClick(View v) {
		// add carries into the year: December moves to January of the next year.
		screen.toCalendar.add(Calendar.MONTH, 1);
		screen.refreshTo();
	}
	
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	NextMonthClickListener(MonthlyLedgerSIMAndCurrencyScreen _screen) {
		screen = _screen;
	}
}
