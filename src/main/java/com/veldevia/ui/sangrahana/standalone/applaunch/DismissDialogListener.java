/*
 * Dismisses the options dialog built by ShowOptionsClickListener, where it serves as the Cancel
 * button; no screen state changes.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final ShowOptionsClickListener owner;
	
	DismissDialogListener(ShowOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
