package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

/**
 * Listener for "OK" button on report exported alert dialog.
 */
final class ExportOkListener implements DialogInterface.OnClickListener {
    final ExportRoutesTask exportTask;

    ExportOkListener(final ExportRoutesTask task) {
        this.exportTask = task;
    }

    /**
     * Nothing to do here. A neutral button closes the alert dialog by itself once this returns.
     */
    public final void onClick(final DialogInterface dialog,
                              final int which) {
        // nothing
    }
}
