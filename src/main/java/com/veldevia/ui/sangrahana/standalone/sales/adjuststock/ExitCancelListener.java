/*
 * No button of the Done confirmation on the priority screen. It cancels the dialog and leaves the
 * screen open.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
    final DoneClickListener parent;

    ExitCancelListener(DoneClickListener parent) {
        this.parent = parent;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
