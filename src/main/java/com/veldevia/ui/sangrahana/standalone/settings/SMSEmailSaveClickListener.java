/*
 * Validates the SMS and email settings form when Save is tapped and, if every check passes, opens
 * OrgCodeAskScreen for a result with request code 1. Checks run in a fixed order and stop at the
 * first failure, which marks that field with an error icon and focuses it. The tapped view is
 * stored on the screen as pendingView, so later code, such as the save task's failure path, can
 * find it again.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SMSEmailSaveClickListener implements View.OnClickListener {

    final SMSEmailSettingScreen screen;

    SMSEmailSaveClickListener(SMSEmailSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Sender account fields are required only when summary or full mail is on; otherwise this
        // whole block is skipped and they may stay blank.
        if (screen.summaryCheck.isChecked() || screen.fullCheck.isChecked()) {
            if (screen.senderEmailField.getText().length() <= 0) {
                screen.senderEmailField.setError("Please enter Email ID.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.senderEmailField.requestFocus();
                return;
            }
            // This format check and the suffix check below show the same message, so the user
            // cannot tell which one failed.
            if (!ReceiptPrinter.getInstance().isValidEmail(screen.senderEmailField.getText().toString())) {
                screen.senderEmailField.setError("Please enter valid Gmail ID.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.senderEmailField.requestFocus();
                return;
            }
            if (!screen.senderEmailField.getText().toString().endsWith("@gmail.com")) {
                screen.senderEmailField.setError("Please enter valid Gmail ID.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.senderEmailField.requestFocus();
                return;
            }
            if (screen.senderPasswordField.getText().length() <= 0) {
                screen.senderPasswordField.setError("Please enter Password.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.senderPasswordField.requestFocus();
                return;
            }
            if (screen.smtpHostField.getText().length() <= 0) {
                screen.smtpHostField.setError("Please enter host name.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.smtpHostField.requestFocus();
                return;
            }
            if (screen.smtpPortField.getText().length() <= 0) {
                screen.smtpPortField.setError("Please enter Port number", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                screen.smtpPortField.requestFocus();
                return;
            }
        }
        // The footer check does not return; its else branch holds the rest, so a missing note
        // stops here just like the early returns above.
        if (screen.fullSendCheck.isChecked() && screen.footerField.getText().length() <= 0) {
            screen.footerField.setError("Please enter the thank you note", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
            screen.footerField.requestFocus();
        } else {
            if (screen.detailsCheck.isChecked()) {
                // Phone and email address are required only when the details box is checked.
                if (screen.phoneField.getText().length() <= 0) {
                    screen.phoneField.setError("Please set the pin or password.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                    screen.phoneField.requestFocus();
                    return;
                }
                if (screen.emailAddressField.getText().length() <= 0) {
                    screen.emailAddressField.setError("Please set the server number.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
                    screen.emailAddressField.requestFocus();
                    return;
                }
            }
            // Stored before the launch so later code on the screen, such as the save task's
            // failure path, can make this view clickable again.
            screen.pendingView = view;
            screen.startActivityForResult(new Intent(screen, OrgCodeAskScreen.class), 1);
        }
    }

    SMSEmailSaveClickListener(SMSEmailSettingScreen screen, byte marker) {
        this(screen);
    }
}
