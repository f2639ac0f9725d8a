package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

/**
 * This helper class dismisses the dialog when its button is clicked.
 * 
 */
final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Reference to the listener that showed the dialog
     */
    final IdeaExportClickListener host;

    /**
     * @param listener
     *            the listener that showed the dialog
     */
    DialogDismissListener(IdeaExportClickListener listener) {
        this.host = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Dismisses explicitly for any button index, so the dialog closes whichever of its buttons
        // this is attached to.
        dialog.dismiss();

    }
}
