/*
 * Dialog button handler that ignores which button was pressed and closes GeneralSettingsScreen by
 * calling finish().
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SettingsDialogFinishListener implements DialogInterface.OnClickListener {
    SettingsDialogFinishListener(GeneralSettingsScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        screen.finish();
    }

    final GeneralSettingsScreen screen;
}
