/*
 * Keeps the selected statuses in filterData in step with the checkboxes of the status dialog, one
 * call per tap.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

public final class StatusMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final ExpensesOrderAndFilterScreen screen;

	public StatusMultiChoiceListener(ExpensesOrderAndFilterScreen dateandfilterscreen) {
		screen = dateandfilterscreen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean checked) {
		// which indexes statusItems, so that array must be in the order the dialog lists its
		// items. The status string is stored as both key and value, so removeStatus with the same
		// string undoes it.
		if (checked) {
			screen.filterData.addStatus((String) screen.statusItems[which],
					(String) screen.statusItems[which]);
		} else {
			screen.filterData.removeStatus((String) screen.statusItems[which]);
		}
	}
}
