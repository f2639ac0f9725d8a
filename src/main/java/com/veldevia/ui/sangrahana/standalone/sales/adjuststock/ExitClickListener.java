/*
 * Dialog button handler that finishes the stock and price screen, closing it without any further
 * step here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    final AdjustAllStockAndPrice screen;

    ExitClickListener(AdjustAllStockAndPrice adjustAllStockAndPrice) {
        this.screen = adjustAllStockAndPrice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.screen.finish();
    }
}
