/*
 * Dialog button handler for the stock and price screen that cancels its dialog, closing it without
 * taking any other action on the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final AdjustAllStockAndPrice screen;

    CancelClickListener(AdjustAllStockAndPrice adjustAllStockAndPrice) {
        this.screen = adjustAllStockAndPrice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() also runs any cancel listener set on the dialog before the dialog is dismissed.
        dialog.cancel();
    }
}
