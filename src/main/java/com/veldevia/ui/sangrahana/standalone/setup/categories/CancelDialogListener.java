/*
 * No-button handler for the single-category delete question; it just cancels the dialog and never
 * uses the stored option listener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final CatagoryOptionListener optionListener;

	CancelDialogListener(CatagoryOptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
