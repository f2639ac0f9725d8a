/*
 * Handles No in the offline-sync prompt from OfflineSyncClickListener: it only cancels the dialog,
 * so no sync starts.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

	final OfflineSyncClickListener parent;

	DialogCancelListener(OfflineSyncClickListener eventListener) {
		parent = eventListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
