/*
 * Acknowledges the import result alert from ImportRoutesTask, reloading the Routes list through
 * loadRoutes(false) before cancelling the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

final class ImportOkListener implements
        DialogInterface.OnClickListener {
    final ImportRoutesTask importTask;

    ImportOkListener(final ImportRoutesTask task) {
        this.importTask = task;
    }

    public final void onClick(final DialogInterface dialog,
                              final int which) {
        this.importTask.routes.loadRoutes(false);
        dialog.cancel();
    }
}
