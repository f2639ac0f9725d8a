/*
 * Cancel button handler for the receipts menu dialog. It only dismisses the dialog and never reads
 * the parent listener it keeps.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ReceiptsMenuCancelListener implements DialogInterface.OnClickListener {
    final ReceiptsMenuClickListener parentListener;

    ReceiptsMenuCancelListener(ReceiptsMenuClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
