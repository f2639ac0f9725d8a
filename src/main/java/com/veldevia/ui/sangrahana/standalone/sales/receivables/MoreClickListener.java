/*
 * Opens a list dialog with four actions for the pending bills screen when its view is clicked.
 * PendingBillsDialogListener handles the chosen item, and DismissDialogListener2 handles Cancel.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class MoreClickListener implements android.view.View.OnClickListener {

	final SalesPendingBills screen;

	public final void onClick(final View view) {

		// The item listener gets the index of the chosen entry, so this order, 0 Summary through 3
		// Mail XLS, is what it must match.
		String options[] = { "Summary", "View XLS", "Export XLS", "Mail XLS" };
		AlertDialog.Builder builder = new AlertDialog.Builder(
				screen);
		builder.setTitle(screen.getTitle().toString());
		builder.setItems(options, new PendingBillsDialogListener(this));
		builder.setNegativeButton("Cancel", new DismissDialogListener2(this));
		builder.show();
	}

	private MoreClickListener(final SalesPendingBills screen) {

		this.screen = screen;
	}

	MoreClickListener(final SalesPendingBills screen,
			final byte marker) {

		this(screen);
	}
}
