/*
 * Moves the to-date one year forward, then redraws it through the screen's refreshTo so the label
 * matches the calendar.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class NextYearClickListener implements View.OnClickListener
{
	public final void onClick(View v) {
		// roll changes the year field on its own and leaves the month as it was.
		screen.toCalendar.roll(Calendar.YEAR, 1);
		screen.refreshTo();
	}
	
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	NextYearClickListener(MonthlyLedgerSIMAndCurrencyScreen _screen) {
		screen = _screen;
	}
}
