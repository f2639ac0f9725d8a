/*
 * Cancel button handler for a dialog on the order detail screen. It cancels the dialog first, then
 * ends the screen through finishWithResult.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class OrderDetailCancelListener implements DialogInterface.OnClickListener {

    final OrderDetailScreen screen;

    OrderDetailCancelListener(OrderDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        screen.finishWithResult();
    }
}
