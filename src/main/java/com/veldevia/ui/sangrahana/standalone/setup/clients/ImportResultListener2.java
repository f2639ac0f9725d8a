/*
 * Handles the Ok button of the import-report dialog. It reloads the clients list through
 * loadTycoons(false) before cancelling the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class ImportResultListener2 implements DialogInterface.OnClickListener {

    final ImportTask2 importTask;

    ImportResultListener2(ImportTask2 importTask) {
        this.importTask = importTask;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        importTask.screen.loadTycoons(false);
        dialog.cancel();
    }
}
