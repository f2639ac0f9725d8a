/*
 * Finishes the last-mile activity when the button on LastMileInitResultHandler's
 * initialization-failure dialog is pressed.
 */
package com.veldevia.ui.lastmile;

import android.content.DialogInterface;

final class LastMileDialogListener implements DialogInterface.OnClickListener {
	final LastMileInitResultHandler handler;

	LastMileDialogListener(LastMileInitResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.lastMile.finish();
	}
}
