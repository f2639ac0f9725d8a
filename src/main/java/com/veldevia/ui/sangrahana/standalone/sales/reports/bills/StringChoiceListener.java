package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

/**
 * The listener called when an item is checked.
 */
public final class StringChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final BillsOrderAndFilterScreen screen;
	
	public StringChoiceListener(BillsOrderAndFilterScreen screen) {
		super();
		this.screen = screen;
	}
	
	/**
	 * Called when an item is checked.
	 */
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// The status string is both key and label. which indexes statusItems, so that array must
		// match the dialog's item order.
		if (isChecked) {
			screen.filterData.addStatus((String)screen.statusNames[which], (String)screen.statusNames[which]);
		} else {
			screen.filterData.removeStatus((String)screen.statusNames[which]);
		}
	}
}
