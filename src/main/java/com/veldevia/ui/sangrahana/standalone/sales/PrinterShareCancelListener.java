/*
 * Negative button of the install prompt. It cancels the dialog, which was made non-cancelable, so
 * the buttons are the only way to close it.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class PrinterShareCancelListener implements DialogInterface.OnClickListener {
	final PrinterShareHandler owner;

	PrinterShareCancelListener(final PrinterShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
