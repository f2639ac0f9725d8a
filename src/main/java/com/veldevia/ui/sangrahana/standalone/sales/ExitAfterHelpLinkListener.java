/*
 * Dialog button handler that sends the user to the app's market page through
 * ReceiptPrinter.openMarketPage and then finishes the sales options screen, whatever the outcome
 * of that launch.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ExitAfterHelpLinkListener implements DialogInterface.OnClickListener {
    ExitAfterHelpLinkListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int id) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.openMarketPage(screen);
        screen.finish();
    }

    final SalesOptionsScreen screen;
}
