/*
 * Closes a dialog shown on the date-wise orders screen when one of its buttons is pressed, and
 * does nothing else on that click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final DateWiseOrders screen;

    DismissDialogListener(DateWiseOrders screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
