/*
 * Cancels the Import Results dialog when its Ok button is pressed; cancelling is the only action
 * taken.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class ImportResultDialogListener implements DialogInterface.OnClickListener {

	final ClientImportTask importTask;

	ImportResultDialogListener(ClientImportTask clientimporttask) {
		importTask = clientimporttask;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
	
}
