/*
 * OK button of the export completion dialog built by ExportTask; pressing it cancels the dialog
 * and nothing else follows.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class ExportResultListener implements DialogInterface.OnClickListener {
    final ExportTask task;

    ExportResultListener(ExportTask task) {
        super();
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
