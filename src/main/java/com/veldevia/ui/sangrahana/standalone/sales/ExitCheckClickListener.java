/*
 * Exit-button handler for the sales options screen that can refuse to exit. While an SMS receiver
 * is set and the device has telephony, any one of three boolean settings read through
 * ReceiptPrinter.getSetting blocks the exit with a toast. Otherwise, two string resources decide
 * between showing dialog 0 and finishing the screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExitCheckClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    private ExitCheckClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    /**
     * The byte argument is ignored; it only gives callers a non-private way to reach the private
     * constructor.
     */
    ExitCheckClickListener(SalesOptionsScreen screen, byte b) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        if (screen.smsReceiver != null) {
            ReceiptPrinter.getInstance();
            if (ReceiptPrinter.hasTelephony(screen)) {
                ReceiptPrinter.getInstance();
                // Settings come back as strings, and Boolean.parseBoolean is true only for "true"
                // in any letter case, so null or any other text lets the check pass.
                if (Boolean.parseBoolean(ReceiptPrinter.getSetting(
                        screen, 12569))) {
                    ReceiptPrinter.getInstance();
                    ReceiptPrinter.showLongToast(screen,
                            "Can not exit the app until you are listening for sales SMSes.");
                    return;
                }
                ReceiptPrinter.getInstance();
                if (Boolean.parseBoolean(ReceiptPrinter.getSetting(
                        screen, 12576))) {
                    ReceiptPrinter.getInstance();
                    ReceiptPrinter.showLongToast(screen,
                            "Can not exit the app until you are listening for sales SMSes.");
                    return;
                }
                ReceiptPrinter.getInstance();
                if (Boolean.parseBoolean(ReceiptPrinter.getSetting(
                        screen, 12583))) {
                    ReceiptPrinter.getInstance();
                    ReceiptPrinter.showLongToast(screen,
                            "Can not exit the app until you are listening for sales SMSes.");
                    return;
                }
            }
        }
        // Both resources must parse as integers or parseInt throws; for example, values 1 and 0
        // show dialog 0, while 1 and 1 finish the screen at once.
        if (Integer.parseInt(screen.getString(2131099677)) == 1
                && Integer.parseInt(screen.getString(2131099678)) == 0)
            screen.showDialog(0);
        else
            screen.finish();
    }
}
