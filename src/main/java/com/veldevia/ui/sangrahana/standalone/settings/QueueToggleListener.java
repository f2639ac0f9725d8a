package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Mirror of MultiViewToggleListener: a checked enableCreditMode hides enableBillHeader and shows
 * creditLimitLayout, but only when the device has telephony.
 */
final class QueueToggleListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    QueueToggleListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableCreditMode.isChecked()) {
            // Without telephony, only a toast appears and the box stays checked.
            if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
            } else {
                screen.enableBillHeader.setVisibility(View.GONE);
                screen.creditLimitLayout.setVisibility(View.VISIBLE);
            }
        } else {
            screen.enableBillHeader.setVisibility(View.VISIBLE);
            screen.creditLimitLayout.setVisibility(View.GONE);
        }
    }
}
