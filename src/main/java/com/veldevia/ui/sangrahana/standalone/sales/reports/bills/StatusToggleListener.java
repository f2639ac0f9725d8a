/*
 * Handles the all-statuses switch. It stores the choice in the screen's filter data, hides the
 * status row while every status is included, and otherwise lists the chosen statuses in the
 * summary.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class StatusToggleListener
       implements android.widget.CompoundButton.OnCheckedChangeListener
{

	StatusToggleListener(BillsOrderAndFilterScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		screen.filterData.setStatusAll(isChecked);
		if(isChecked)
		{
			screen.statusRow.setVisibility(View.GONE);
			screen.statusSummary.setText("Chosen Status : All");
		} else
		{
			screen.statusRow.setVisibility(View.VISIBLE);
			int i = 0;
			screen.statusSummary.setText("Chosen Status : ");
			// Each map value is appended in key-enumeration order with a comma before all but the
			// first, so values Open and Paid give 'Chosen Status : Open,Paid'.
			Enumeration enumeration = screen.filterData.getStatusMap().keys();
			while(enumeration.hasMoreElements()) 
			{
				if(i > 0)
					screen.statusSummary.setText((new StringBuilder(String.valueOf(screen.statusSummary.getText().toString()))).append(",").toString());
				screen.statusSummary.setText((new StringBuilder(String.valueOf(screen.statusSummary.getText().toString()))).append((String)screen.filterData.getStatusMap().get(enumeration.nextElement())).toString());
				i++;
			}
		}
	}

	final BillsOrderAndFilterScreen screen;
}
