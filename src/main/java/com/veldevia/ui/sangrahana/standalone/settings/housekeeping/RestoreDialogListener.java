/*
 * Handles the Ok button of the restore-success dialog. It sets result code 99 on the HouseKeeper
 * activity and finishes it, then cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class RestoreDialogListener implements
								DialogInterface.OnClickListener {

	final RestoreDatabaseTask owner;

	RestoreDialogListener(final RestoreDatabaseTask restoreTask) {

		this.owner = restoreTask;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		owner.housekeeper.setResult(99);
		owner.housekeeper.finish();
		dialog.cancel();
	}
}
