/*
 * Dismisses the help options dialog built by ShowHelpOptionsListener, where it serves as the
 * Cancel button; the screen stays open.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class HelpDismissListener implements DialogInterface.OnClickListener {
	final ShowHelpOptionsListener owner;
	
	HelpDismissListener(ShowHelpOptionsListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
