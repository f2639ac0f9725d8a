/*
 * Dialog button handler that just dismisses its dialog, without firing the dialog's
 * OnCancelListener as cancel would.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class MenuDismissListener implements DialogInterface.OnClickListener {
	final ActivationOptionsClickListener screen;

	MenuDismissListener(final ActivationOptionsClickListener screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The stored listener is not read; only the dialog closes.
		dialog.dismiss();

	}
}
