/*
 * The "No" button of the delete-all confirmation built by OptionSelectListener; pressing it
 * cancels the dialog and requests no deletion.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
    final OptionSelectListener owner;

    DeleteCancelListener(OptionSelectListener owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
