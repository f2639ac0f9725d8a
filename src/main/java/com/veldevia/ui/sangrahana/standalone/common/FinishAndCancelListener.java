/*
 * Dialog button handler that finishes the given Activity when one was supplied and then cancels
 * the dialog either way.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishAndCancelListener implements DialogInterface.OnClickListener {
final ReceiptPrinter helper;
	private final Activity activity;

	FinishAndCancelListener(ReceiptPrinter ownerRef, final Activity activity) {
		helper = ownerRef;
		
		this.activity = activity;
	}

	public final void onClick(final DialogInterface d , final int which) {
		// A null activity is allowed here; then only the dialog is cancelled.
		if(this.activity != null) {
			this.activity.finish();
		}
		d.cancel();
	}
}
