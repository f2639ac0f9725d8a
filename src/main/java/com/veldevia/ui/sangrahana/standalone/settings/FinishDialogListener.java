/*
 * Dialog button handler that closes the owning settings screen by calling finish on it whenever
 * its button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class FinishDialogListener implements 
		DialogInterface.OnClickListener {

	final PDFSettingScreen screen;

	FinishDialogListener(PDFSettingScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.screen.finish();
	}
}
