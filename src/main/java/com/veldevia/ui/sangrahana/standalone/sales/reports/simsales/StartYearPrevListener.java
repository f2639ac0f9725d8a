/*
 * Moves the shared start date one year back using roll on YEAR, then calls refreshFrom so the
 * screen shows the new start date.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class StartYearPrevListener implements View.OnClickListener {
	final MonthlyLedgerSIMAndCurrencyScreen screen;

	StartYearPrevListener(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void	onClick(View v) {
		screen.fromCalendar.roll(Calendar.YEAR, -1);
		screen.refreshFrom();
	}
}
