package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Shows upiLayout when enableChequePayment is checked, but only on a device with telephony.
 */
final class PhoneOptionCToggleListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    PhoneOptionCToggleListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableChequePayment.isChecked()) {
            // Without telephony a toast appears and the box stays checked while upiLayout stays
            // hidden.
            if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
            } else {
                screen.upiLayout.setVisibility(View.VISIBLE);
            }
        } else {
            screen.upiLayout.setVisibility(View.GONE);
        }
    }
}
