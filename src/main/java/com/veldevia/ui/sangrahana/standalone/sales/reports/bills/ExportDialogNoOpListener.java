/*
 * Dialog button handler tied to a TypeWiseBillsExportTask. It does nothing itself and leaves the
 * dialog to dismiss itself when the button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class ExportDialogNoOpListener implements DialogInterface.OnClickListener {
    final TypeWiseBillsExportTask owner2;

    ExportDialogNoOpListener(TypeWiseBillsExportTask owner2) {
        this.owner2 = owner2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
