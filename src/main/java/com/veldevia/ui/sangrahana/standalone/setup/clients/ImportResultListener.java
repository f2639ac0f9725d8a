/*
 * Ok button of the import error dialog; it reloads the route screen's clients with
 * loadClients(false) before cancelling the dialog, so the list reflects the import.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class ImportResultListener implements DialogInterface.OnClickListener {
    final ImportTask task;

    ImportResultListener(ImportTask task) {
        super();
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.task.route.loadClients(false);
        dialog.cancel();
    }
}
