/*
 * Handles Yes in the done-adjusting question by calling finishAdjust on the screen, reached
 * through the DoneAdjustClickListener that created this listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DoneYesListener implements DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int which) {
		doneListener.screen.finishAdjust();

	}

	DoneYesListener(DoneAdjustClickListener doneClickListener) {
		doneListener = doneClickListener;
	}

	final DoneAdjustClickListener doneListener;

}
