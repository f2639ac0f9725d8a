/*
 * Closes the activity held by the given SangrahanaInitHandler when any button of its
 * initialization-failure dialog is clicked.
 */
package com.veldevia.ui.sangrahana.standalone;

import android.content.DialogInterface;

final class SangrahanaFinishListener implements DialogInterface.OnClickListener {
	final SangrahanaInitHandler handler;

	SangrahanaFinishListener(final SangrahanaInitHandler thisHandler) {
		handler = thisHandler;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		handler.activity.finish();
	}
}
