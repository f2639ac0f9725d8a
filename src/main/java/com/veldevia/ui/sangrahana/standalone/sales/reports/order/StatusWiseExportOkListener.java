/*
 * Handles the OK button of the alert shown after a status-wise export; the click does nothing, and
 * AlertDialog's default handling closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class StatusWiseExportOkListener implements DialogInterface.OnClickListener {

    final StatusWiseOrdersExportTask task;

    StatusWiseExportOkListener(StatusWiseOrdersExportTask statusWiseOrdersExportTask) {
        this.task = statusWiseOrdersExportTask;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
