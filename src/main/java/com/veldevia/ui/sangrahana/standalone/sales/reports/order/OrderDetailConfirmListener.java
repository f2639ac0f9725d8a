/*
 * Confirm button handler for a dialog on the order detail screen. It opens the market page through
 * ReceiptPrinter, using the screen as context, and then ends the screen via finishWithResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class OrderDetailConfirmListener implements DialogInterface.OnClickListener {

    final OrderDetailScreen screen;

    OrderDetailConfirmListener(OrderDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().openMarketPage(screen);
        screen.finishWithResult();
    }
}
