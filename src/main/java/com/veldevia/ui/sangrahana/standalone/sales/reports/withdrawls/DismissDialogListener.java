/*
 * Dialog button listener that dismisses its dialog for any button index, keeping a reference to
 * the export menu listener that created it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    
    final ExportMenuClickListener parent;
    
    // Dismiss the dialog
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    
    DismissDialogListener(ExportMenuClickListener parent) {
        this.parent = parent;
    }
}
