/*
 * Dialog button handler that stores the string "true" under item 16672 through the shared
 * ReceiptPrinter instance whenever its button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class EnableFlagListener implements DialogInterface.OnClickListener {
	final ReceiptPrinter helper;

	EnableFlagListener(ReceiptPrinter ownerRef) {
		helper = ownerRef;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		ReceiptPrinter.getInstance().updateItemName(16672, "true");
	}

}
