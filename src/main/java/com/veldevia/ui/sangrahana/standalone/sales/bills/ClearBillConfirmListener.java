/*
 * Handles the Yes answer of the clear-bill confirmation by resetting the bill on the bill screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Clears the bill on confirmation
 */
final class ClearBillConfirmListener implements DialogInterface.OnClickListener
{

    final OptionsItemListener parent;

    ClearBillConfirmListener(OptionsItemListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The path runs from this OptionsItemListener to its OptionsMenuListener, which holds the
        // bill screen.
        parent.parent.screen.resetBill();
    }

}
