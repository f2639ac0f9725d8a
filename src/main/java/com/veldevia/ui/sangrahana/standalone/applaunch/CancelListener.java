/*
 * Dialog button handler that cancels its dialog. Cancelling also fires any cancel listener set on
 * that dialog before it closes.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
	final MenuClickListener menuListener;

	CancelListener(final MenuClickListener clickListener) {
		this.menuListener = clickListener;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The constructor's MenuClickListener is not consulted, so the click acts on the dialog
		// alone.
		dialog.cancel();

	}
}
