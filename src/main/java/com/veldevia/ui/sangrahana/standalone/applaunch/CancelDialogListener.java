/*
 * Only cancels the dialog, leaving the screen held by the owning ExitClickListener open and its
 * result unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final ExitClickListener owner;
	
	CancelDialogListener(ExitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
