/*
 * Dialog button handler that dismisses the dialog reporting the click, whatever button index
 * arrives, and keeps a reference to the TaxesList screen that created it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final TaxesList taxesList;

    DismissDialogListener2(TaxesList taxesList) {
        this.taxesList = taxesList;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
