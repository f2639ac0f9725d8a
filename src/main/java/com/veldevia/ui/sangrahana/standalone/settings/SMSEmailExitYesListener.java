/*
 * Yes button of the back-confirmation dialog: it finishes the SMS and email settings screen,
 * reached through the owning back handler, and drops unsaved edits.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SMSEmailExitYesListener implements DialogInterface.OnClickListener {

    final SMSEmailBackClickListener owner;

    SMSEmailExitYesListener(SMSEmailBackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        owner.screen.finish();
    }
}
