/*
 * Dialog button handler for the SMS settings screen that only cancels the dialog, leaving the
 * screen and its stored reference untouched.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SMSSettingCancelListener implements DialogInterface.OnClickListener {

    final SMSSettingScreen screen;

    SMSSettingCancelListener(SMSSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
