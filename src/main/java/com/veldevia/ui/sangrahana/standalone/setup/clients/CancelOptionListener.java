/*
 * Negative button of the import confirmation built by OptionSelectListener; pressing it cancels
 * that dialog and starts no import.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class CancelOptionListener implements DialogInterface.OnClickListener {
    final OptionSelectListener owner;

    CancelOptionListener(OptionSelectListener owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
