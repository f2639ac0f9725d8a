/*
 * Handler that maps printer status codes to short toasts on the expenses list screen. Codes 2 to 7
 * each have their own message about paper, battery, platen, data or head temperature. Any other
 * code, including 0 and 1, is ignored, so unlike the sibling handlers it never touches the
 * progress dialog.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PrinterErrorHandler extends Handler {
    final MenuActionListener owner;

    PrinterErrorHandler(MenuActionListener menuActionListener) {
        this.owner = menuActionListener;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ReceiptPrinter.getInstance().showShortToast(this.owner.parent.screen, "No paper Please insert paper ");
                return;
            case 3:
                ReceiptPrinter.getInstance().showShortToast(this.owner.parent.screen, "Printer Battery low ");
                return;
            case 4:
                ReceiptPrinter.getInstance().showShortToast(this.owner.parent.screen, "Platen open ");
                return;
            case 5:
                ReceiptPrinter.getInstance().showShortToast(this.owner.parent.screen, "Data error from mobile ");
                return;
            case 6:
                // Both temperature codes, 6 and 7, ask the user to restart the printer.
                ReceiptPrinter.getInstance().showShortToast(this.owner.parent.screen, "Printer head temp high Please restart printer");
                return;
            case 7:
                ReceiptPrinter.getInstance().showShortToast(this.owner.parent.screen, "Printer head temp low Please restart printer");
                return;
            default:
                return;
        }
    }
}
