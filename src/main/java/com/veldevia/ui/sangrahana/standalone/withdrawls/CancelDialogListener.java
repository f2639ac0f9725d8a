/*
 * Cancels the dialog it is attached to; PrinterShareHandler uses it for the decline button of its
 * install prompt.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final PrinterShareHandler owner;

	CancelDialogListener(PrinterShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which) {
		dialog.cancel();
	}
}
