/*
 * Yes button of the SMS settings back-confirmation dialog: it finishes the screen, reached through
 * the owning back handler, and drops unsaved edits.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class SMSSettingExitYesListener implements DialogInterface.OnClickListener {

    final SMSSettingBackClickListener owner;

    SMSSettingExitYesListener(SMSSettingBackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        owner.screen.finish();
    }
}
