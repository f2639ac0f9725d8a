/*
 * Handles the confirming button of a dialog on the bill summary screen: it calls
 * ReceiptPrinter.openMarketPage with that screen, then closes the screen through closeWithSuccess,
 * in that order.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrintConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    final BillSummaryScreen screen;

    PrintConfirmListener(BillSummaryScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.openMarketPage(screen);
        screen.closeWithSuccess();
    }
}
