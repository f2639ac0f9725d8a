package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Saves the enableDiscount text under one of two keys, chosen by the enableCoupon flag, then
 * closes the screen.
 */
final class SaveChangesListener implements DialogInterface.OnClickListener {
    final PinChangeClickListener host;

    SaveChangesListener(PinChangeClickListener listener) {
        host = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (host.screen.isAgentPinSet) {
            ReceiptPrinter.getInstance().updateItemName(4355,  (String.valueOf(host.screen.newPinInput.getText())));
        } else {
            ReceiptPrinter.getInstance().updateItemName(4375, (String.valueOf(host.screen.newPinInput.getText())));
        }
        // The toast gets the screen as its context before finish(), so the message still appears
        // after the screen closes.
        ReceiptPrinter.getInstance().showShortToast(host.screen, "Changes saved successfully.");
        host.screen.finish();
    }
}
