/*
 * Cancel button of the information dialog from the priority menu. It cancels the dialog, so
 * OrgCodeAskScreen is not started.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class InfoCancelListener implements DialogInterface.OnClickListener {
    final PriorityMenuClickListener parent;

    InfoCancelListener(PriorityMenuClickListener parent) {
        this.parent = parent;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
