/*
 * Dialog button handler whose click does nothing, which leaves any closing to the dialog itself;
 * it holds the BillsListExporter that created it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final BillsListExporter owner;

    EmptyDialogClickListener(BillsListExporter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
