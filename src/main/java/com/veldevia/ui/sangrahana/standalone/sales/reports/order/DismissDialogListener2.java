/*
 * Cancel handler for the status-wise options dialog: it dismisses the dialog. It keeps the
 * listener that built the dialog, but onClick does not use it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final StatusWiseOptionsClickListener listener;

    DismissDialogListener2(StatusWiseOptionsClickListener statusWiseOptionsClickListener) {
        this.listener = statusWiseOptionsClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
