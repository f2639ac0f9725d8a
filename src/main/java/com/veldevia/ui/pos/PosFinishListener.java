/*
 * Finishes the activity held by the given PosInitHandler when any button of its
 * initialization-failure dialog is clicked.
 */
package com.veldevia.ui.pos;

import android.content.DialogInterface;

final class PosFinishListener implements DialogInterface.OnClickListener {
	final PosInitHandler handler;

	PosFinishListener(final PosInitHandler thisHandler) {
		handler = thisHandler;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		handler.activity.finish();
	}
}
