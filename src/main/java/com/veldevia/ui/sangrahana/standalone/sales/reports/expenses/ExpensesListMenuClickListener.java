/*
 * On a click, builds and shows an options dialog for the expenses list screen, titled with the
 * screen's current title, whose item taps go to ExpensesListOptionClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.view.View;

final class ExpensesListMenuClickListener implements
		View.OnClickListener {
	final ExpensesListScreen screen;

	ExpensesListMenuClickListener(ExpensesListScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the one above.
	 */
	ExpensesListMenuClickListener(ExpensesListScreen screen, byte marker) {
		this(screen);
	}

	@Override
	public final void onClick(View view) {
		// The items come from a string array resource, and their order decides which index the
		// option listener receives.
		String[] array = screen.getResources().getStringArray(
				2131230764);
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		builder.setItems(array, new ExpensesListOptionClickListener(this));
		builder.setNegativeButton("Cancel", new ExpensesListCancelClickListener(this));
		builder.show();
	}
}
