/*
 * Shows a short toast when the SMS checkbox is left checked on a device that reports no telephony.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SMSCapableFirstCheckListener implements View.OnClickListener {

    final SMSSettingScreen screen;

    SMSCapableFirstCheckListener(SMSSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // The box is not unchecked here, so the warning alone leaves the choice in place.
        if (screen.smsCheck.isChecked() && !ReceiptPrinter.getInstance().hasTelephony(screen))
            ReceiptPrinter.getInstance().showShortToast(screen, "Sorry, your device is not SMS capable.");
    }
}
