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
		// roll wraps inside the year and never changes YEAR. Dec 31 plus one gives Jan 1 of the
		// same year.
		screen.fromCalendar.roll(Calendar.DAY_OF_YEAR, 1);
		screen.refreshFrom();
	}
}
