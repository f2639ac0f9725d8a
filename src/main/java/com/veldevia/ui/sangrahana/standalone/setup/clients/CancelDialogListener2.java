/*
 * Handles the OK button of the result dialog that ExportTask2 shows after an export, by cancelling
 * that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {

    final ExportTask2 exportTask;

    CancelDialogListener2(ExportTask2 exportTask) {
        this.exportTask = exportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
