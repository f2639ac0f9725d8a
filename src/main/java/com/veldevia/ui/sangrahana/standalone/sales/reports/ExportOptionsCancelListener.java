/*
 * Negative-button handler for the sales detail export menu. It only dismisses the dialog, so
 * reportIndex keeps the value 1 set when the menu opened.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class ExportOptionsCancelListener implements DialogInterface.OnClickListener {
    final ExportOptionsListener exportOptions;

    ExportOptionsCancelListener(ExportOptionsListener exportOptionsListener) {
        exportOptions = exportOptionsListener;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
