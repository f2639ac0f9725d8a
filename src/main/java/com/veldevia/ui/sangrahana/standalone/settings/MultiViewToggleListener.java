package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * With enableBillHeader checked on a device with telephony, the four bill-header layouts are shown
 * and enableCreditMode is hidden.
 */
final class MultiViewToggleListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    MultiViewToggleListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableBillHeader.isChecked()) {
            // Without telephony, only a toast appears and the box stays checked.
            if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
            } else {
                screen.discountSectionLayout.setVisibility(View.VISIBLE);
                screen.taxSectionLayout.setVisibility(View.VISIBLE);
                screen.shippingSectionLayout.setVisibility(View.VISIBLE);
                screen.roundingSectionLayout.setVisibility(View.VISIBLE);
                screen.enableCreditMode.setVisibility(View.GONE);
            }
        } else {
            // Unchecking reverses this. QueueToggleListener works the opposite way, so the two
            // boxes are never both visible through these paths.
            screen.discountSectionLayout.setVisibility(View.GONE);
            screen.taxSectionLayout.setVisibility(View.GONE);
            screen.shippingSectionLayout.setVisibility(View.GONE);
            screen.roundingSectionLayout.setVisibility(View.GONE);
            screen.enableCreditMode.setVisibility(View.VISIBLE);
        }
    }
}
