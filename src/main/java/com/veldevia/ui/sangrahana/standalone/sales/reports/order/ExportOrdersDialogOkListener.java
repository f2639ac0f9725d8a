package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

/**
 * The OK click does nothing itself, because AlertDialog closes after any button click.
 */
final class ExportOrdersDialogOkListener implements DialogInterface.OnClickListener {
    final ExportOrdersDialogTask owner;

    ExportOrdersDialogOkListener(ExportOrdersDialogTask exportOrdersDialogTask) {
        this.owner = exportOrdersDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
