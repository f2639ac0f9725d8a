/*
 * Keeps the filter's client set in step with a multi-choice list: each checked row adds the
 * counters entry at that position, and each unchecked row removes it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;

public final class TycoonChoiceListener
		implements DialogInterface.OnMultiChoiceClickListener
{
	final MiscReportScreen screen;
	public TycoonChoiceListener(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	public final void onClick(DialogInterface dialog, int which, boolean isChecked)
	{
		if(isChecked)
		{
			// The value which is the row index, so the list's row order must match
			// screen.counters.
			screen.filter.addClient((Tycoon)screen.counters.get(which));
		}
		else
		{
			screen.filter.removeClient((Tycoon)screen.counters.get(which));
		}
	}
}
