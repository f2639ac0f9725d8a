/*
 * Dialog button handler that just cancels the dialog it is attached to, leaving the owning
 * settings screen open.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {

	final PDFSettingScreen screen;

	CancelDialogListener(PDFSettingScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
