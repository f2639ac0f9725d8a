package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class StartMonthPrevListener implements View.OnClickListener {
	final MonthlyLedgerSIMAndCurrencyScreen screen;

	StartMonthPrevListener(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void	onClick(View v) {
		// add carries into YEAR, so January becomes December of the previous year. The day is pinned
		// to the month's length.
		screen.fromCalendar.add(Calendar.MONTH, -1);
		screen.refreshFrom();
	}
}
