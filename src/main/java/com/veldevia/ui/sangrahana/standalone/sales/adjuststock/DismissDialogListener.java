/*
 * Handles the "No" button of the done confirmation by cancelling the dialog, so the sales target
 * screen stays open.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final DoneButtonClickListener owner;

    DismissDialogListener(DoneButtonClickListener doneButtonClickListener) {
        this.owner = doneButtonClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
