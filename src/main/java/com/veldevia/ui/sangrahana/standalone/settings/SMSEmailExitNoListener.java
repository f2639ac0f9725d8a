/*
 * No button of the back-confirmation dialog: it cancels the dialog and leaves the SMS and email
 * settings screen open with its edits.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SMSEmailExitNoListener implements DialogInterface.OnClickListener {

    final SMSEmailBackClickListener owner;

    SMSEmailExitNoListener(SMSEmailBackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
