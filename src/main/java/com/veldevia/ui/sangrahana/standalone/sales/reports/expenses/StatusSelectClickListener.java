/*
 * On click, shows the filter screen's managed dialog with id 2. Activity passes that id to the
 * screen's onCreateDialog, which decides the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.view.View;

final class StatusSelectClickListener implements View.OnClickListener {
	final ExpensesOrderAndFilterScreen screen;

	StatusSelectClickListener(ExpensesOrderAndFilterScreen dateandfilterscreen) {
		screen = dateandfilterscreen;
	}

	@Override
	public final void onClick(View view) {
		screen.showDialog(2);
	}
}
