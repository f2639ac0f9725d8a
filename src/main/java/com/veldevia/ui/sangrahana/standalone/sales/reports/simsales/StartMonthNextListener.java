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
		// add carries into YEAR, so December becomes January of the next year. Jan 31 pins to the
		// last day of February.
		screen.fromCalendar.add(Calendar.MONTH, 1);
		screen.refreshFrom();
	}
}
