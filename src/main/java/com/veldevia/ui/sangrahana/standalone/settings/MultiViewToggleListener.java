package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * With enableBillHeader checked on a device with telephony, the four bill-header layouts are shown
 * and enableCreditMode is hidden.
 */
final class MultiViewToggleListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    MultiViewToggleListener(SalesSettingScreen salessettingscreen) {
        screen = salessettingscreen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableBillHeader.isChecked()) {
            // Without telephony, only a toast appears and the box stays checked.
            if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
            } else {
                screen.billHeaderPrimaryLayout.setVisibility(View.VISIBLE);
                screen.billHeaderSecondaryLayout.setVisibility(View.VISIBLE);
                screen.billHeaderExtraLayout.setVisibility(View.VISIBLE);
                screen.billHeaderOptionsLayout.setVisibility(View.VISIBLE);
                screen.enableCreditMode.setVisibility(View.GONE);
            }
        } else {
            // Unchecking reverses this. QueueToggleListener works the opposite way, so the two
            // boxes are never both visible through these paths.
            screen.billHeaderPrimaryLayout.setVisibility(View.GONE);
            screen.billHeaderSecondaryLayout.setVisibility(View.GONE);
            screen.billHeaderExtraLayout.setVisibility(View.GONE);
            screen.billHeaderOptionsLayout.setVisibility(View.GONE);
            screen.enableCreditMode.setVisibility(View.VISIBLE);
        }
    }
}
