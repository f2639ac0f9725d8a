/*
 * Handles OK on the success alert from ExportAndNotifyTask; nothing runs here, and the alert
 * button closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

final class ShareAlertOkListener implements DialogInterface.OnClickListener {
    final ExportAndNotifyTask exportTask;

    ShareAlertOkListener(ExportAndNotifyTask task) {
        this.exportTask = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
