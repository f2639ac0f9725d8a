/*
 * Back-button handler for the SMS and email settings screen that asks for confirmation; Yes
 * finishes the screen without saving, and No only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

final class SMSEmailBackClickListener implements View.OnClickListener {

    final SMSEmailSettingScreen screen;

    SMSEmailBackClickListener(SMSEmailSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle("SMS Settings");
        builder.setMessage("Done with changes (Not saved changes will be discarded).?");
        // Both listeners get this handler, and Yes reaches the screen through its screen field.
        builder.setPositiveButton("Yes", new SMSEmailExitYesListener(this))
                .setNegativeButton("No", new SMSEmailExitNoListener(this));
        builder.show();
    }

    SMSEmailBackClickListener(SMSEmailSettingScreen screen, byte marker) {
        this(screen);
    }
}
