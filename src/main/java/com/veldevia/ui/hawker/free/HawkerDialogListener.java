/*
 * Finishes the hawker activity when the button on HawkerInitResultHandler's initialization-failure
 * dialog is pressed.
 */
package com.veldevia.ui.hawker.free;

import android.content.DialogInterface;

final class HawkerDialogListener implements DialogInterface.OnClickListener {
	final HawkerInitResultHandler handler;

	HawkerDialogListener(HawkerInitResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.hawker.finish();
	}
}
