/*
 * Handles the No button of the delete confirmation built by DeleteOptionClickListener: it cancels
 * the dialog and changes nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class DeleteCancelListener2 implements android.content.DialogInterface.OnClickListener {
	
	final DeleteOptionClickListener parent;

	DeleteCancelListener2(DeleteOptionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
	
}
