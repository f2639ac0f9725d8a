/*
 * Cancel button handler for the export options dialog built by ExportOptionsClickListener; it
 * dismisses that dialog and starts no screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class ExportOptionsCancelListener implements DialogInterface.OnClickListener {
    final ExportOptionsClickListener eologl;

    ExportOptionsCancelListener(ExportOptionsClickListener eologl) {
        this.eologl = eologl;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
