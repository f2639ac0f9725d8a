/*
 * Serves as the OK button of the result dialog that OrdersExportTask shows. onClick is empty, so
 * pressing it only closes the dialog through the default button behaviour.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class ExportDialogListener implements DialogInterface.OnClickListener {

    final OrdersExportTask owner;

    ExportDialogListener(OrdersExportTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
