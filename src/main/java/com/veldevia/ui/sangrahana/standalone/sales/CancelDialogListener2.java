/*
 * Cancels the dialog it is attached to when its button is pressed, which also runs that dialog's
 * cancel listener if one is set.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    CancelDialogListener2(SalesLongClickListener screen) {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    final SalesLongClickListener screen;
}
