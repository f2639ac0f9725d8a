/*
 * Dialog button listener that only dismisses the dialog. It keeps a reference to the
 * AdjustPriorityClickListener that created it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final AdjustPriorityClickListener host;

    DialogDismissListener(AdjustPriorityClickListener host) {
        this.host = host;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
