/*
 * Handles the Ok button of the Sync Result dialog that SyncHandler shows after a failed upload.
 * Tapping it only cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;

final class SyncDialogListener implements
								DialogInterface.OnClickListener {

	final SyncHandler owner;

	SyncDialogListener(final SyncHandler handler) {

		this.owner = handler;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {

		dialog.cancel();
	}
}
