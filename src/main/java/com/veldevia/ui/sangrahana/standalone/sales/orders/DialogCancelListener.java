/*
 * Cancels the alert dialog it is attached to when its button is pressed, leaving the order and the
 * edited item as they were.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final SaveItemListener parent;

    DialogCancelListener(SaveItemListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
