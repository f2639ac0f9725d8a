/*
 * Moves the to-date one year back with roll, which leaves the month as it was, then redraws it
 * through the screen's refreshTo.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

import java.util.Calendar;

final class PreviousYearClickListener implements View.OnClickListener
{
	public final void onClick(View v) {
		screen.toCalendar.roll(Calendar.YEAR, -1);
		screen.refreshTo();
	}
	
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	PreviousYearClickListener(MonthlyLedgerSIMAndCurrencyScreen _screen) {
		screen = _screen;
	}
}
