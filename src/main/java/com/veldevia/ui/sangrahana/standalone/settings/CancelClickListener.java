/*
 * Dialog button handler that cancels the dialog that invoked it, closing it with no other action
 * on the settings screen.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    final PinChangeClickListener owner;

    CancelClickListener(PinChangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
