package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Shows chequeLayout when enableAutoTax is checked, but only on a device with telephony.
 */
final class PhoneOptionAToggleListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    PhoneOptionAToggleListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableAutoTax.isChecked()) {
            // Without telephony a toast appears and the box stays checked while the layout stays
            // hidden.
            if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
            } else {
                screen.chequeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            screen.chequeLayout.setVisibility(View.GONE);
        }
    }
}
