package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class StartDayPrevListener implements View.OnClickListener {
	final MonthlyLedgerSIMAndCurrencyScreen screen;

	StartDayPrevListener(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void	onClick(View v) {
		// add carries into YEAR. Jan 1 minus one gives Dec 31 of the prior year.
		screen.fromCalendar.add(Calendar.DAY_OF_YEAR, -1);
		screen.refreshFrom();
	}
}
