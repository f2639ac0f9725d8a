/*
 * Handles No in the done-adjusting question by cancelling the dialog, so the user stays on the
 * screen and finishAdjust is not called.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DoneNoListener implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

	}

	DoneNoListener(DoneAdjustClickListener doneClickListener) {
		doneListener = doneClickListener;
	}

	final DoneAdjustClickListener doneListener;

}
