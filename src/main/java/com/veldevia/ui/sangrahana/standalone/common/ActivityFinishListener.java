/*
 * Dialog button handler that finishes the Activity supplied at construction, whatever the button
 * index; it does not itself cancel or dismiss the dialog it was clicked in.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityFinishListener implements DialogInterface.OnClickListener {
final ReceiptPrinter helper;
	private final Activity activity;

	ActivityFinishListener(ReceiptPrinter ownerRef, final Activity activity) {
		helper = ownerRef;
		
		this.activity = activity;
	}

	public final void onClick(final DialogInterface d , final int which) {
		this.activity.finish();
	}
}
