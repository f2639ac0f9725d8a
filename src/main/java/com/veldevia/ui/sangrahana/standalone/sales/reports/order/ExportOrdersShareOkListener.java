/*
 * OK handler for the share export result dialog. Its body is empty, so the button only closes the
 * dialog by the default alert behaviour.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class ExportOrdersShareOkListener implements DialogInterface.OnClickListener {
    final ExportOrdersShareTask owner;

    ExportOrdersShareOkListener(ExportOrdersShareTask exportOrdersShareTask) {
        this.owner = exportOrdersShareTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
