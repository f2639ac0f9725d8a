package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Shows cardLayout when enableCashPayment is checked, but only on a device with telephony.
 */
final class PhoneOptionBToggleListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    PhoneOptionBToggleListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableCashPayment.isChecked()) {
            // Without telephony a toast appears and the box stays checked while cardLayout stays
            // hidden.
            if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
            } else {
                screen.cardLayout.setVisibility(View.VISIBLE);
            }
        } else {
            screen.cardLayout.setVisibility(View.GONE);
        }
    }
}
