/*
 * Dialog button handler for the SMS and email settings screen that only cancels the dialog and
 * leaves the stored screen untouched.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SMSEmailCancelListener implements DialogInterface.OnClickListener {

    final SMSEmailSettingScreen screen;

    SMSEmailCancelListener(SMSEmailSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
