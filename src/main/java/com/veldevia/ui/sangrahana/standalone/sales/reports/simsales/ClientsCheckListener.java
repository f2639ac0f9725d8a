/*
 * Reacts to the all-clients checkbox. It records the choice in the screen's shared filter, hides
 * or shows the client picker layout, and rewrites the client label either as All or as the chosen
 * client names joined by commas.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.Enumeration;

final class ClientsCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final MiscReportScreen screen;
	ClientsCheckListener(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		screen.filter.setClientAll(isChecked);
		if(isChecked)
		{
			screen.clientsLayout.setVisibility(LinearLayout.GONE);
			screen.clientsLabel.setText("Chosen Clients : All");
		}
		else
		{
			screen.clientsLayout.setVisibility(LinearLayout.VISIBLE);
			int choiceCount = 0;

			screen.clientsLabel.setText("Chosen Clients : ");

			for(Enumeration<String> e = screen.filter.getClientMap().keys(); e.hasMoreElements(); choiceCount++)
			{
				// A comma goes before every name except the first, in the order the map enumerates
				// its keys: two clients A and B read Chosen Clients : A,B, and an empty map leaves
				// only the prefix.
				if(choiceCount > 0)
				{
					screen.clientsLabel.setText(screen.clientsLabel.getText().toString()+ ",");
				}
				screen.clientsLabel.setText(screen.clientsLabel.getText().toString()+ screen.filter.getClientMap().get(e.nextElement()));
			}
		}

	}
}
