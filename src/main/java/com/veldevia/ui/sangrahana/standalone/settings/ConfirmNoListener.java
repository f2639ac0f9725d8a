package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

/**
 * Only cancels the dialog. The screen and its unsaved input stay as they were.
 */
final class ConfirmNoListener implements DialogInterface.OnClickListener {
    final CancelConfirmListener owner;

    ConfirmNoListener(CancelConfirmListener listener) {
        owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
