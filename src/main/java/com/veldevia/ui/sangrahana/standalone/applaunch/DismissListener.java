/*
 * Dialog button handler that dismisses its dialog. Unlike cancel, dismiss does not fire the
 * dialog's OnCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final ActivationOptionsClickListener screen;

	DismissListener(final ActivationOptionsClickListener screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The stored listener reference is not used; only the dialog is closed.
		dialog.dismiss();

	}
}
