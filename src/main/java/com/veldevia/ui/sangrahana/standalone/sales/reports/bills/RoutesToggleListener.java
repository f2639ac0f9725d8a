/*
 * Handles the all-routes switch. It stores the choice in the filter data's extra flag and, when
 * the switch is off, shows the counter row and lists the chosen names from the product map in the
 * counter summary.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;
import android.widget.CompoundButton;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

final class RoutesToggleListener
       implements android.widget.CompoundButton.OnCheckedChangeListener
{

	RoutesToggleListener(BillsOrderAndFilterScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		screen.filterData.setExtraFlag(isChecked);
		if(isChecked)
		{
			screen.counterRow.setVisibility(View.GONE);
			// When the printer's third flag is set for this screen, the labels say Blocks instead
			// of Routes in both branches.
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen))
				screen.counterSummary.setText("Chosen Blocks : All");
			else
				screen.counterSummary.setText("Chosen Routes : All");
		} else
		{
			screen.counterRow.setVisibility(View.VISIBLE);
			int i = 0;
			if(ReceiptPrinter.getInstance().isFlagThreeSet(screen))
				screen.counterSummary.setText("Chosen Blocks : ");
			else
				screen.counterSummary.setText("Chosen Routes : ");
			// The names are the product map's values, separated by commas in key-enumeration
			// order; an empty map leaves only the label.
			Enumeration enumeration = screen.filterData.getProductMap().keys();
			while(enumeration.hasMoreElements()) 
			{
				if(i > 0)
					screen.counterSummary.setText((new StringBuilder(String.valueOf(screen.counterSummary.getText().toString()))).append(",").toString());
				screen.counterSummary.setText((new StringBuilder(String.valueOf(screen.counterSummary.getText().toString()))).append((String)screen.filterData.getProductMap().get(enumeration.nextElement())).toString());
				i++;
			}
		}
	}

	final BillsOrderAndFilterScreen screen;
}
