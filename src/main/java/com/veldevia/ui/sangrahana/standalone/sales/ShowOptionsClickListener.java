/*
 * Opens the bill options list, titled with the screen's title and filled from the BillOperations
 * string array. A picked item goes to OptionSelectListener by its index, and Cancel dismisses the
 * list.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

final class ShowOptionsClickListener implements View.OnClickListener {
	final BillSummaryScreen screen;

	private ShowOptionsClickListener(BillSummaryScreen screen) {
		this.screen = screen;
	}

	ShowOptionsClickListener(BillSummaryScreen screen, byte b) {
		this(screen);
	}

	@Override
	public final void onClick(View viewClicked) {
		final String[] options = screen.getResources().getStringArray(
				R.array.BillOperations);

		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
				this.screen);

		dialogBuilder.setTitle(this.screen.getTitle().toString());

		// Option indexes are positions in BillOperations, so reordering that array changes which
		// action each entry runs.
		dialogBuilder.setItems(options, new OptionSelectListener(this));

		// This only closes the list; none of the actions in OptionSelectListener runs.
		dialogBuilder.setNegativeButton("Cancel", new DismissDialogListener(
				this));

		// show the options
		dialogBuilder.show();
	}
}
