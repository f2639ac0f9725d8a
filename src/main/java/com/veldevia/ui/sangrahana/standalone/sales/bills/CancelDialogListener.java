package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Dialog button handler that only cancels the dialog, whichever button id it receives.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {

    /*
	 * Screen that this listener is associated with
	 */
    final GoalScreen screen;

    /**
	 * Builds an instance of {@link CancelDialogListener}
	 * 
	 * @param screen
	 *            The screen that this listener belongs to
	 */
    CancelDialogListener(final GoalScreen screen) {

	this.screen = screen;
    }

    /**
     * Cancelling, unlike a plain dismiss, also runs any cancel listener set on the dialog.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int id) {

	// Cancel the dialog
	dialog.cancel();
    }
}
