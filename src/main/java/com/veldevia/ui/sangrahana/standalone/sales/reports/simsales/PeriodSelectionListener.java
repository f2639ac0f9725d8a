/*
 * Reacts to a new choice in the period spinner. It shows or hides the screen's extra date layout,
 * resets both date calendars to the current moment, and redraws both date labels and the summary.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

final class PeriodSelectionListener implements AdapterView.OnItemSelectedListener
{
	PeriodSelectionListener(MonthlyLedgerSIMAndCurrencyScreen _screen) {
		screen = _screen;
	}

	public final void onItemSelected(AdapterView arg0, View arg1, int arg2,
			long arg3) {
		// The spinner's own selected position is read, not the position argument. Position 2 is
		// the only choice that shows the layout; 0, 1 and 3 hide it, and any other position leaves
		// its visibility as it was.
		switch (screen.periodSpinner.getSelectedItemPosition()) {		
		case 0:
		case 1:
		case 3:
			screen.layout.setVisibility(View.GONE);
			break;
		case 2:
			screen.layout.setVisibility(View.VISIBLE);
			break;		
		}
		// Both calendars are reset on every selection, so changing the period drops any month or
		// year the user had stepped to.
		screen.fromCalendar = Calendar.getInstance();
		screen.toCalendar = Calendar.getInstance();
		screen.refreshFrom();
		screen.refreshTo();
		screen.updateSummary();
	}

	public final void onNothingSelected(AdapterView arg0) {}

	final MonthlyLedgerSIMAndCurrencyScreen screen;
}
