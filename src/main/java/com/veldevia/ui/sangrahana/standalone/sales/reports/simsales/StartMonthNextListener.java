package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class StartMonthNextListener implements View.OnClickListener {
	final MonthlyLedgerSIMAndCurrencyScreen screen;

	StartMonthNextListener(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void	onClick(View v) {
		// roll keeps YEAR fixed, so December becomes January of the same year. Jan 31 pins to the
		// last day of February.
		screen.fromCalendar.roll(Calendar.MONTH, 1);
		screen.refreshFrom();
	}
}
