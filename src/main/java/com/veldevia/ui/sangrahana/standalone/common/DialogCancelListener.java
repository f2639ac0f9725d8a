/*
 * Dialog button handler that cancels the dialog it was clicked in and does nothing more, leaving
 * the screen behind it open.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	final ReceiptPrinter helper;

	DialogCancelListener(ReceiptPrinter ownerRef) {
		helper = ownerRef;
	}

	public final void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}
}
