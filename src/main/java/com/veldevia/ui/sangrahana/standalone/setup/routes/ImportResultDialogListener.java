/*
 * Handles the Ok button of the Import Results dialog shown by RouteImportTask by cancelling the
 * dialog that was clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

final class ImportResultDialogListener implements android.content.DialogInterface.OnClickListener {

    final RouteImportTask owner;

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

     ImportResultDialogListener(RouteImportTask task) {
        super();
        owner = task;
    }
}
