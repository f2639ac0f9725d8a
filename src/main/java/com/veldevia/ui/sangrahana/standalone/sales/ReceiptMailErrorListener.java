/*
 * OK handler for ReceiptMailHandler's error alert; it does nothing, so the alert closes only by
 * its default dismissal.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class ReceiptMailErrorListener implements DialogInterface.OnClickListener {
	final ReceiptMailHandler owner;

	ReceiptMailErrorListener(final ReceiptMailHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
