/*
 * Handles Cancel on the import dialog built by ImportOptionClickListener by cancelling the dialog,
 * so no import is started.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class ImportCancelListener implements android.content.DialogInterface.OnClickListener {
	
	final ImportOptionClickListener parent;

	ImportCancelListener(ImportOptionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
	
}
