package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class PreviousMonthClickListener implements View.OnClickListener
{
	public final void onClick(View v) {
		// add carries into the year: January moves back to December of the previous year.
		screen.toCalendar.add(Calendar.MONTH, -1);
		screen.refreshTo();
	}
	
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	PreviousMonthClickListener(MonthlyLedgerSIMAndCurrencyScreen _screen) {
		screen = _screen;
	}
}
