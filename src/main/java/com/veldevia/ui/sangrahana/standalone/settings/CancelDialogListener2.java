package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

/**
 * Only cancels the dialog. The screen stays open and nothing is saved or changed.
 */
final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final SalesSettingScreen screen;

    CancelDialogListener2(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
