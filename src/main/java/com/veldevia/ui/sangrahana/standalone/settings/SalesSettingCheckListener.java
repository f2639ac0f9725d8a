/*
 * Shows or hides the sales screen's cash layout when the card-payment checkbox is clicked, and
 * refuses to show it on a device without telephony.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SalesSettingCheckListener implements View.OnClickListener {

    final SalesSettingScreen screen;

    SalesSettingCheckListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableCardPayment.isChecked()) {
            // Without telephony only a toast appears; the box stays checked and the layout is not
            // changed.
            if (!ReceiptPrinter.getInstance().hasTelephony(screen))
                ReceiptPrinter.getInstance().showLongToast(screen, "Device is not a Phone.");
            else
                screen.cashLayout.setVisibility(View.VISIBLE);
        } else {
            screen.cashLayout.setVisibility(View.GONE);
        }
    }
}
