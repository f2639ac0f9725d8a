package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

/**
 * Finishes the screen through the owning listener. Nothing is saved here.
 */
final class ConfirmYesListener implements DialogInterface.OnClickListener {
    final CancelConfirmListener owner;

    ConfirmYesListener(CancelConfirmListener listener) {
        owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.screen.finish();
    }
}
