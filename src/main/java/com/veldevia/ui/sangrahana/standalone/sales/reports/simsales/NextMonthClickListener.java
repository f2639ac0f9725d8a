package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class NextMonthClickListener implements View.OnClickListener
{
	public final void onClick(View v) {
		// roll never carries into the year: December rolls to January of the same year.
		screen.toCalendar.roll(Calendar.MONTH, 1);
		screen.refreshTo();
	}
	
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	NextMonthClickListener(MonthlyLedgerSIMAndCurrencyScreen _screen) {
		screen = _screen;
	}
}
