/*
 * Handles the More button on ExpenseDetailScreen. It shows a list dialog of options from a
 * string-array resource and passes the chosen index to MenuActionListener; its Cancel button is
 * handled by DismissDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.AlertDialog;
import android.view.View;

final class ExpenseMenuListener implements View.OnClickListener {

	final ExpenseDetailScreen screen;

	private ExpenseMenuListener(ExpenseDetailScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored and only selects this overload.
	 */
	ExpenseMenuListener(ExpenseDetailScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View view) {

		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		String options[] = screen.getResources().getStringArray(2131230787);
		builder.setTitle(screen.getTitle().toString());
		builder.setItems(options, new MenuActionListener(this));
		builder.setNegativeButton("Cancel", new DismissDialogListener(this));
		builder.show();
	}
}
