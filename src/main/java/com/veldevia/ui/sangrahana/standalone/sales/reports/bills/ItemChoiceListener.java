package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

/**
 * The listener called when an item is checked.
 */
public final class ItemChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final BillsOrderAndFilterScreen screen;
	
	/**
	 * Called from the enclosing activity.
	 */
	public ItemChoiceListener(BillsOrderAndFilterScreen screen) {
		super();
		this.screen = screen;
	}
	
	/**
	 * Called when an item is checked.
	 */
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// The code is the map key and the label its value, and removal goes by code alone. which
		// indexes billTypes, so that list must match the dialog's order.
		if (isChecked) {
			screen.filterData.addType(((ChoiceItem)screen.paymentTypes.get(which)).code, ((ChoiceItem)screen.paymentTypes.get(which)).label);
		} else {
			screen.filterData.removeType(((ChoiceItem)screen.paymentTypes.get(which)).code);
		}
	}
}
