/*
 * Handles the all-types switch. It stores the choice in the screen's filter data, hides the
 * payment row while every type is included, and otherwise shows the row with the chosen type
 * names.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;
import android.widget.CompoundButton;

import java.util.Enumeration;

final class TypesToggleListener
       implements android.widget.CompoundButton.OnCheckedChangeListener
{

	TypesToggleListener(BillsOrderAndFilterScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		screen.filterData.setTypeAll(isChecked);
		if(isChecked)
		{
			screen.paymentRow.setVisibility(View.GONE);
			screen.paymentSummary.setText("Chosen Types : All");
		} else
		{
			screen.paymentRow.setVisibility(View.VISIBLE);
			int i = 0;
			screen.paymentSummary.setText("Chosen Types : ");
			// The names come from the type map's values in key-enumeration order; a comma precedes
			// all but the first, and an empty map leaves 'Chosen Types : '.
			Enumeration enumeration = screen.filterData.getTypeMap().keys();
			while(enumeration.hasMoreElements()) 
			{
				if(i > 0)
					screen.paymentSummary.setText((new StringBuilder(String.valueOf(screen.paymentSummary.getText().toString()))).append(",").toString());
				screen.paymentSummary.setText((new StringBuilder(String.valueOf(screen.paymentSummary.getText().toString()))).append((String)screen.filterData.getTypeMap().get(enumeration.nextElement())).toString());
				i++;
			}
		}
	}

	final BillsOrderAndFilterScreen screen;
}
