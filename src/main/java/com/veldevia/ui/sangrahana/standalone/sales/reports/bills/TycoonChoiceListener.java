package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;

/**
 * The listener called when an item is checked.
 */
public final class TycoonChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	/**
	 * Keeps filterData's clients in step with the checked rows. which indexes screen.clients, so
	 * the dialog items must list clients in the same order.
	 */
	final BillsOrderAndFilterScreen screen;
	
	public TycoonChoiceListener(BillsOrderAndFilterScreen screen) {
		super();
		this.screen = screen;
	}
	
	/**
	 * Called when an item is checked.
	 */
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked) {
			screen.filterData.addClient((Tycoon) screen.agents.get(which));
		} else {
			screen.filterData.removeClient((Tycoon) screen.agents.get(which));
		}
	}
}
