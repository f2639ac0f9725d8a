/*
 * Cancel button of the sync confirmation; it closes the dialog with cancel(), which fires any
 * cancel listener before dismissing it.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class SyncCancelListener implements DialogInterface.OnClickListener {
	final SyncConfirmClickListener holder;

	SyncCancelListener(SyncConfirmClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
