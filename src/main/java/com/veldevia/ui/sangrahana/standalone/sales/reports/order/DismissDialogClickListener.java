/*
 * Dialog button handler that only dismisses the dialog it is attached to, whichever button index
 * it is given.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final OrderDetailMenuClickListener owner;

    DismissDialogClickListener(OrderDetailMenuClickListener om) {
        this.owner = om;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
