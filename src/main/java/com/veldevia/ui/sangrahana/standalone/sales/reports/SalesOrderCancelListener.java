/*
 * Cancel-button handler for the Sales and Order menu. It only dismisses the dialog, and no screen
 * is opened.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class SalesOrderCancelListener implements DialogInterface.OnClickListener {
    final SalesOrderMenuListener parent;

    SalesOrderCancelListener(SalesOrderMenuListener salesOrderMenuListener) {
        parent = salesOrderMenuListener;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
