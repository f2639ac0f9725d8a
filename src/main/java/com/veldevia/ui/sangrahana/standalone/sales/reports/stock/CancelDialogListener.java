/*
 * Dismisses the dialog when its Cancel button is pressed, holding a reference to the export menu
 * listener that built that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ExportMenuClickListener menuListener;


    CancelDialogListener(ExportMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
