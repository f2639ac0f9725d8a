/*
 * On the confirming button, calls ReceiptPrinter's openMarketPage for the screen and then ends the
 * screen through finishWithResult. The page is therefore launched before the screen finishes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {

    final OrderDetailScreen screen;

    ConfirmCancelListener(OrderDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ReceiptPrinter.getInstance().openMarketPage(screen);
        screen.finishWithResult();
    }
}
