/*
 * Dismisses the export result dialog by cancelling it when its OK button is pressed, and does
 * nothing further.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class ExportResultDialogListener implements android.content.DialogInterface.OnClickListener {

	final ClientExportTask exportTask;

	ExportResultDialogListener(ClientExportTask clientexporttask) {
		exportTask = clientexporttask;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
	
}
