/*
 * View click handler that opens the app's market page through ReceiptPrinter.openMarketPage and,
 * unlike ExitAfterHelpLinkListener, leaves the sales options screen running. The byte constructor
 * argument is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class GenericActionClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    private GenericActionClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    GenericActionClickListener(SalesOptionsScreen screen, byte b) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.openMarketPage(screen);
    }
}
