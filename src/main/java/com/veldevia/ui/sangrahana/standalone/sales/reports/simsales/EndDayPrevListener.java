package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class EndDayPrevListener implements View.OnClickListener {
	final MonthlyLedgerSIMAndCurrencyScreen screen;

	EndDayPrevListener(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void	onClick(View v) {
		// Changes the end date only. Jan 1 becomes Dec 31 of the previous
		// year.
		screen.toCalendar.add(Calendar.DAY_OF_YEAR, -1);
		screen.refreshTo();
	}
}
