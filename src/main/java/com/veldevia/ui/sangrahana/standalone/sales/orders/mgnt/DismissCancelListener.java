/*
 * Cancels the dialog and then ends the screen through finishWithResult. Unlike
 * ConfirmCancelListener, it never calls openMarketPage.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnClickListener {

    final OrderDetailScreen screen;

    DismissCancelListener(OrderDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        screen.finishWithResult();
    }
}
