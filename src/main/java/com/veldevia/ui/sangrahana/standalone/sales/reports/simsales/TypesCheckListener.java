/*
 * Reacts to the all-types checkbox. It records the choice in the shared filter, hides or shows the
 * type picker layout, and sets the types label either to All or to the chosen types joined by
 * commas.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.Enumeration;

final class TypesCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final MiscReportScreen screen;
	TypesCheckListener(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		screen.filter.setTypeAll(isChecked);
		if(isChecked)
		{
			screen.typesLayout.setVisibility(LinearLayout.GONE);
			screen.typesLabel.setText("Chosen Types : All");
		}
		else
		{
			screen.typesLayout.setVisibility(LinearLayout.VISIBLE);
			int choiceCount = 0;

			screen.typesLabel.setText("Chosen Types : ");

			for(Enumeration<String> e = screen.filter.getTypeMap().keys(); e.hasMoreElements(); choiceCount++)
			{
				// A comma precedes every entry except the first, in the map's key order: types T
				// and U read Chosen Types : T,U, and an empty map leaves just the prefix.
				if(choiceCount > 0)
				{
					screen.typesLabel.setText(screen.typesLabel.getText().toString()+ ",");
				}
				screen.typesLabel.setText(screen.typesLabel.getText().toString()+ screen.filter.getTypeMap().get(e.nextElement()));
			}
		}
	}
}
