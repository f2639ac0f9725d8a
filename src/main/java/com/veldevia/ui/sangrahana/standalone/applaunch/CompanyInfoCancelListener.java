/*
 * Dialog button handler that only cancels its dialog. Cancelling runs any OnCancelListener on that
 * dialog and then dismisses it.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.content.DialogInterface;

final class CompanyInfoCancelListener implements DialogInterface.OnClickListener {
	final CompanyInfoScreen screen;

	CompanyInfoCancelListener(final CompanyInfoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// The stored screen reference is left untouched, so the screen stays open.
		dialog.cancel();

	}
}
