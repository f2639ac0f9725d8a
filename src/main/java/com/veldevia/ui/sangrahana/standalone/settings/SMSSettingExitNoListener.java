/*
 * No button of the SMS settings back-confirmation dialog: it cancels the dialog and leaves the
 * screen open with its unsaved edits.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SMSSettingExitNoListener implements DialogInterface.OnClickListener {

    final SMSSettingBackClickListener owner;

    SMSSettingExitNoListener(SMSSettingBackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
