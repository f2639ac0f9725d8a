package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class StartDayNextListener implements View.OnClickListener {
	final MonthlyLedgerSIMAndCurrencyScreen screen;

	StartDayNextListener(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void	onClick(View v) {
		// add carries into YEAR. Dec 31 plus one gives Jan 1 of the
		// next year.
		screen.fromCalendar.add(Calendar.DAY_OF_YEAR, 1);
		screen.refreshFrom();
	}
}
