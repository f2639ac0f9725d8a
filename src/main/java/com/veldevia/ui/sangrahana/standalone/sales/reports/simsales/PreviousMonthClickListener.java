package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class PreviousMonthClickListener implements View.OnClickListener
{
	public final void onClick(View v) {
		// roll never carries into the year: January rolls back to December of the same year.
		screen.toCalendar.roll(Calendar.MONTH, -1);
		screen.refreshTo();
	}
	
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	PreviousMonthClickListener(MonthlyLedgerSIMAndCurrencyScreen _screen) {
		screen = _screen;
	}
}
