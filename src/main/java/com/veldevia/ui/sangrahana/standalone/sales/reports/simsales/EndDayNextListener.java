package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class EndDayNextListener implements View.OnClickListener {
	final MonthlyLedgerSIMAndCurrencyScreen screen;

	EndDayNextListener(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void	onClick(View v) {
		// Changes the end date only and advances it one day. Dec 31 becomes Jan 1 of the next
		// year.
		screen.toCalendar.add(Calendar.DAY_OF_YEAR, 1);
		screen.refreshTo();
	}
}
