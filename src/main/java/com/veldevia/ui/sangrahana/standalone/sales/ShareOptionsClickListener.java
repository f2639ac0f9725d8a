/*
 * Shows the share options for ReceiptSummaryScreen, read from a string array resource and titled
 * with the screen's title. ShareOptionListener handles a pick and DismissDialogListener2 handles
 * Cancel.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

final class ShareOptionsClickListener implements View.OnClickListener {

	final ReceiptSummaryScreen screen;

	ShareOptionsClickListener(ReceiptSummaryScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored; both constructors store the same screen.
	 */
	ShareOptionsClickListener(ReceiptSummaryScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		final String[] options = screen.getResources().getStringArray(2131230783);
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen);
		alertDialogBuilder.setTitle(screen.getTitle().toString());
		alertDialogBuilder
				.setItems(options, new ShareOptionListener(this))
				.setNegativeButton("Cancel", new DismissDialogListener2(this));
		alertDialogBuilder.show();
	}

}
