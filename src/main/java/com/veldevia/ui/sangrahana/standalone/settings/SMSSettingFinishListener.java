/*
 * Dialog button handler that finishes the SMS settings screen directly, without saving, regardless
 * of which button id is passed.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SMSSettingFinishListener implements DialogInterface.OnClickListener {

    final SMSSettingScreen screen;

    SMSSettingFinishListener(SMSSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        screen.finish();
    }
}
