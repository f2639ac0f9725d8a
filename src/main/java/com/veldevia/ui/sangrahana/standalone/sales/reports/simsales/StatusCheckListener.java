/*
 * Reacts to the all-statuses checkbox. It records the choice in the shared filter, hides or shows
 * the status picker layout, and sets the status label either to All or to the chosen statuses
 * joined by commas.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.Enumeration;

final class StatusCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final MiscReportScreen screen;
	StatusCheckListener(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		screen.filter.setStatusAll(isChecked);
		if(isChecked)
		{
			screen.statusLayout.setVisibility(LinearLayout.GONE);
			screen.statusLabel.setText("Chosen Status : All");
		}
		else
		{
			screen.statusLayout.setVisibility(LinearLayout.VISIBLE);
			int choiceCount = 0;

			screen.statusLabel.setText("Chosen Status : ");

			for(Enumeration<String> e = screen.filter.getStatusMap().keys(); e.hasMoreElements(); choiceCount++)
			{
				// A comma precedes every entry except the first, in the map's key order: statuses
				// P and Q read Chosen Status : P,Q, and an empty map leaves just the prefix.
				if(choiceCount > 0)
				{
					screen.statusLabel.setText(screen.statusLabel.getText().toString()+ ",");
				}
				screen.statusLabel.setText(screen.statusLabel.getText().toString()+ screen.filter.getStatusMap().get(e.nextElement()));
			}
		}
	}
}
