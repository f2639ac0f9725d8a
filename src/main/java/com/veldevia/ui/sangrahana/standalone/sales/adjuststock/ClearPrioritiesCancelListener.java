/*
 * No button of the clear-all-priorities confirmation. It only cancels the dialog, so no screen is
 * started and no priorities change.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ClearPrioritiesCancelListener implements DialogInterface.OnClickListener {
    final PriorityMenuClickListener parent;

    ClearPrioritiesCancelListener(PriorityMenuClickListener parent) {
        this.parent = parent;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
