package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

/**
 * Cancels only the dialog, and any OnCancelListener set on it runs. The settings screen stays
 * open.
 */
final class SettingsDialogCancelListener implements DialogInterface.OnClickListener {
    SettingsDialogCancelListener(GeneralSettingsScreen generalsettingsscreen)
    {
        super();
        screen = generalsettingsscreen;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }

    final GeneralSettingsScreen screen;
}
