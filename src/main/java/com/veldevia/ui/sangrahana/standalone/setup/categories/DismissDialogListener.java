/*
 * Neutral OK handler for the export result dialog; it does nothing itself, and the dialog closes
 * through the platform's default button handling.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final ExportCatagoriesTask exportTask;

	DismissDialogListener(ExportCatagoriesTask exportTask) {
		this.exportTask = exportTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
