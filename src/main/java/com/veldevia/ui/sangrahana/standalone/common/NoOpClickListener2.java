/*
 * Dialog button handler with an empty onClick, for a button whose press should run no code of its
 * own.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class NoOpClickListener2 implements DialogInterface.OnClickListener {

	final ReceiptPrinter helper;

	NoOpClickListener2(ReceiptPrinter ownerRef) {
		helper = ownerRef;
	}

	public final void onClick(final DialogInterface dialog, final int which) {

	}
}
