package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * reminderSectionLayout appears when enableReminder is checked, but only on a device with
 * telephony.
 */
final class ToggleRVisibilityListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    ToggleRVisibilityListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableReminder.isChecked()) {
            // Without telephony, only a toast appears and the box stays checked while the section
            // stays hidden.
            if (!ReceiptPrinter.getInstance().hasTelephony(screen)) {
                ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
            } else {
                screen.reminderLayout.setVisibility(View.VISIBLE);
            }
        } else {
            screen.reminderLayout.setVisibility(View.GONE);
        }
    }
}
