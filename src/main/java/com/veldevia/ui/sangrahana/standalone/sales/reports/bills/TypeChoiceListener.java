/*
 * Rebuilds the screen's payment summary when the type dialog is confirmed, appending the label of
 * each selected type after a fixed heading.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * The listener called when the type selection is confirmed.
 */
public final class TypeChoiceListener implements DialogInterface.OnClickListener {
	final BillsOrderAndFilterScreen screen;
	
	public TypeChoiceListener(BillsOrderAndFilterScreen screen) {
		super();
		this.screen = screen;
	}
	
	/**
	 * Called when a dialog button is clicked.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			// Other buttons leave the text as it is. Each label is added by reading back the
			// current text, with a comma before every label after the first, so the labels Cash
			// and Credit give 'Chosen Types :Cash,Credit'.
			case DialogInterface.BUTTON_POSITIVE : screen.paymentSummary.setText("Chosen Types :");
										   Enumeration e = screen.filterData.getTypeMap().keys();
										   int i = 0;
										   while(e.hasMoreElements()) {
										    if (i > 0) {
										    	screen.paymentSummary.setText(screen.paymentSummary.getText().toString() + ",");
										    }
										    screen.paymentSummary.setText(screen.paymentSummary.getText().toString() + (String)screen.filterData.getTypeMap().get(e.nextElement()));
										    i++;
										   }
			default : break;			
		}
	}
}
