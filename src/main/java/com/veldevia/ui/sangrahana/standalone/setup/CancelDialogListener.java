/*
 * Dismisses the dialog when its button is pressed; HelpMenuListener uses it for the Cancel button
 * of its help menu.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final HelpMenuListener outer;

	CancelDialogListener(HelpMenuListener helpMenuListener) {
		this.outer = helpMenuListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
