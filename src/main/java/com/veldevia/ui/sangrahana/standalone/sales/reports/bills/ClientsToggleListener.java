/*
 * Handles the all-clients switch. It stores the choice in the screen's filter data and, when the
 * switch is off, shows the client row and lists the chosen client names in the summary.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

final class ClientsToggleListener
       implements android.widget.CompoundButton.OnCheckedChangeListener
{

	ClientsToggleListener(BillsOrderAndFilterScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		screen.filterData.setClientAll(isChecked);
		if(isChecked)
		{
			screen.flatsRow.setVisibility(View.GONE);
			// The label reads Flats instead of Clients when the printer's third flag is set for
			// this screen; the same test picks the label in the other branch.
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen))
				screen.flatsSummary.setText("Chosen Flats : All");
			else
				screen.flatsSummary.setText("Chosen Clients : All");
		} else
		{
			screen.flatsRow.setVisibility(View.VISIBLE);
			int i = 0;
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen))
				screen.flatsSummary.setText("Chosen Flats : ");
			else
				screen.flatsSummary.setText("Chosen Clients : ");
			// The names are the map's values in key-enumeration order, separated by commas; an
			// empty map leaves just the label.
			Enumeration enumeration = screen.filterData.getClientMap().keys();
			while(enumeration.hasMoreElements()) 
			{
				if(i > 0)
					screen.flatsSummary.setText((new StringBuilder(String.valueOf(screen.flatsSummary.getText().toString()))).append(",").toString());
				screen.flatsSummary.setText((new StringBuilder(String.valueOf(screen.flatsSummary.getText().toString()))).append((String)screen.filterData.getClientMap().get(enumeration.nextElement())).toString());
				i++;
			}
		}
	}

	final BillsOrderAndFilterScreen screen;
}
