/*
 * Dialog button handler that only cancels the dialog, which closes it and fires any cancel
 * listener while GeneralSettingsScreen stays open.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SettingsDialogCancelListener implements DialogInterface.OnClickListener {
    SettingsDialogCancelListener(GeneralSettingsScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    final GeneralSettingsScreen screen;
}
