/*
 * Handles the Ok button of the Export Result dialog that ExportDatabaseTask shows after a local
 * export. Tapping it only cancels the dialog and leaves the activity open.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class ExportResultListener implements
								DialogInterface.OnClickListener {

	final ExportDatabaseTask owner;

	ExportResultListener(final ExportDatabaseTask exportTask) {

		this.owner = exportTask;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		dialog.cancel();
	}
}
