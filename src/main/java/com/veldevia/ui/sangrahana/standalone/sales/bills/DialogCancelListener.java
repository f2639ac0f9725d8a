package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs.
 */
final class DialogCancelListener
        implements DialogInterface.OnClickListener {
    final BillScreen screen;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent screen element
     */

    DialogCancelListener(final BillScreen parent) {
        super();
        this.screen = parent;
    }

    /**
     * Handles the onclick event.
     *
     * @param dialog the dialog on which the event occured
     * @param which  the button being clicked
     */

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
