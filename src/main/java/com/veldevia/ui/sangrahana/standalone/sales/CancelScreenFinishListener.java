/*
 * Dialog button handler that closes the SalesTransactionCancelScreen it was built with; the dialog
 * is left to close on its own after the button press.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class CancelScreenFinishListener implements android.content.DialogInterface.OnClickListener {
    CancelScreenFinishListener(SalesTransactionCancelScreen screen) {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which) {
        screen.finish();
    }

    final SalesTransactionCancelScreen screen;
}
