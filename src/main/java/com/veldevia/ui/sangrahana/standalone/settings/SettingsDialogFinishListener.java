package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

/**
 * This dialog button closes the whole GeneralSettingsScreen, not just the dialog.
 */
final class SettingsDialogFinishListener implements DialogInterface.OnClickListener {
    SettingsDialogFinishListener(GeneralSettingsScreen generalsettingsscreen)
    {
        super();
        screen = generalsettingsscreen;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        screen.finish();
    }

    final GeneralSettingsScreen screen;
}
