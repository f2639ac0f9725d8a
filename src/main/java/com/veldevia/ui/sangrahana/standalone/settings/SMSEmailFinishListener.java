/*
 * Dialog button handler that finishes the SMS and email settings screen outright, without saving,
 * whatever button id is passed.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SMSEmailFinishListener implements DialogInterface.OnClickListener {

    final SMSEmailSettingScreen screen;

    SMSEmailFinishListener(SMSEmailSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        screen.finish();
    }
}
