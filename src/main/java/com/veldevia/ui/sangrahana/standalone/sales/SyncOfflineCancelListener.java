/*
 * Negative "No" listener for the offline-sync prompt; it cancels the dialog and starts no sync.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class SyncOfflineCancelListener implements DialogInterface.OnClickListener {

	SyncOfflineCancelListener(

			final SyncOfflineClickListener listener) {

		super();

		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}

	final SyncOfflineClickListener listener;
}
