/*
 * Handles the Ok button of the Sync Failed dialog shown by ExportDatabaseTask. Tapping it only
 * cancels the dialog and leaves the activity open.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class ExportDialogListener implements
								DialogInterface.OnClickListener {

	final ExportDatabaseTask owner;

	ExportDialogListener(final ExportDatabaseTask exportTask) {

		this.owner = exportTask;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		dialog.cancel();
	}
}
