/*
 * Click handler for the OK button of the export-finished dialog; its onClick is empty, so clicking
 * the button only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

final class ExportDoneDialogListener implements android.content.DialogInterface.OnClickListener {

    final RouteExportTask owner;

    public final void onClick(DialogInterface dialog, int which) {
    }

    ExportDoneDialogListener(RouteExportTask task) {
        super();
        owner = task;
    }
}
