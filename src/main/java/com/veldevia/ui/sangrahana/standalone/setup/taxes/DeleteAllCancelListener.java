/*
 * Cancels the delete-all confirmation dialog when its No button is pressed, leaving the tax
 * schemes unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.DialogInterface;

final class DeleteAllCancelListener implements
		android.content.DialogInterface.OnClickListener {

	DeleteAllCancelListener(TaxSchemesOptionsDialogListener listener) {
		super();
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		dialog.cancel();
	}
	
	final TaxSchemesOptionsDialogListener owner;

}
