/*
 * Cancel button of the options list shown by ShowOptionsListener; it dismisses the dialog without
 * running cancel listeners, so no option is selected.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class DismissOptionListener implements DialogInterface.OnClickListener {
    final ShowOptionsListener owner;

    DismissOptionListener(ShowOptionsListener owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
