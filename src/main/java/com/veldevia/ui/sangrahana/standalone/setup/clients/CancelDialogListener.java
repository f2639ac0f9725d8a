/*
 * Dialog button handler held by a RouteClientLongClickListener; pressing the button cancels the
 * dialog, so any cancel listener runs before it closes.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final RouteClientLongClickListener owner;

    CancelDialogListener(RouteClientLongClickListener owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
