package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

/**
 * Closes the whole settings screen. Which dialog button was pressed is ignored.
 */
final class FinishActivityListener implements DialogInterface.OnClickListener {
    final SalesSettingScreen screen;

    FinishActivityListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        screen.finish();
    }
}
