/*
 * Negative-button handler for the install prompt built by PdfOpenHandler2; it cancels the dialog
 * and holds the handler only as its owner reference.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class CancelDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	final 
	PdfOpenHandler2 owner;
	CancelDialogClickListener(PdfOpenHandler2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

	}
	
	

}
