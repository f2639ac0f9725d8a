/*
 * Shows the same not-SMS-capable toast when the email checkbox is left checked on a device without
 * telephony support.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SMSCapableSecondCheckListener implements View.OnClickListener {

    final SMSSettingScreen screen;

    SMSCapableSecondCheckListener(SMSSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Only warns: the checkbox keeps the state the user set, and unchecking it shows nothing.
        if (screen.emailCheck.isChecked() && !ReceiptPrinter.getInstance().hasTelephony(screen))
            ReceiptPrinter.getInstance().showShortToast(screen, "Sorry, your device is not SMS capable.");
    }
}
