/*
 * Negative-button handler for the export options dialog: it dismisses the dialog and starts no
 * export, whatever button index it receives.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class ExportOptionsCancelListener implements DialogInterface.OnClickListener {
    final ExportOptionsClickListener owner;

    ExportOptionsCancelListener(ExportOptionsClickListener exportOptionsClickListener) {
        this.owner = exportOptionsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
