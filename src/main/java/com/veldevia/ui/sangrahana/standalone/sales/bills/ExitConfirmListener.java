package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Confirms leaving the bill. It clears the shared SalesBill instance before finishing, so the
 * discarded bill's state is not kept there.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    final BillScreen screen;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent screen element
     */

    ExitConfirmListener(final BillScreen parent) {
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
        SalesBill.clearInstance();
        this.screen.finish();
    }

}
