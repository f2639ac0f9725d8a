/*
 * Rebuilds the screen's status summary text when the status dialog is confirmed, listing the
 * display value of each selected status after a fixed label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * The listener called when the status selection is confirmed.
 */
public final class StatusChoiceListener implements DialogInterface.OnClickListener {
	final BillsOrderAndFilterScreen screen;
	
	public StatusChoiceListener(BillsOrderAndFilterScreen screen) {
		super();
		this.screen = screen;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			// Only the positive button changes the summary. For example, the selections Pending
			// and Complete give 'Chosen Status :Pending,Complete' in the order the enumeration
			// yields them, and an empty map leaves just the label.
			case DialogInterface.BUTTON_POSITIVE : screen.statusSummary.setText("Chosen Status :");
										    Enumeration e = screen.filterData.getStatusMap().keys();
										    int i = 0;
										    while(e.hasMoreElements()) {
										    	if (i > 0) {
										    		screen.statusSummary.setText(screen.statusSummary.getText().toString() + ",");
										    	}
										    	screen.statusSummary.setText(screen.statusSummary.getText().toString() + (String)screen.filterData.getStatusMap().get(e.nextElement()));
										    	i++;
										    }
			default : break;			
		}
	}
}
