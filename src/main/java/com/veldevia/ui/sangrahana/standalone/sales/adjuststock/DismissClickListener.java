/*
 * Dismisses the options list dialog opened by ShowOptionsClickListener when its Cancel button is
 * pressed, keeping a reference to that listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final ShowOptionsClickListener owner;

    DismissClickListener(ShowOptionsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
