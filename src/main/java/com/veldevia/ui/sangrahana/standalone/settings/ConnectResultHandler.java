/*
 * Receives connection progress messages and updates the printer settings screen, which it reaches
 * through the owning PrinterConnectClickListener's settings field. Code 0 opens the connect
 * dialog. Code 2 is the failure path: it stores "0" under setting 8452, closes the dialog and
 * toasts the error. Code 1 is the success path: it closes the dialog, shows the printer name,
 * stores "1" under 8452 and swaps the configure button for the clear button. Other codes are
 * ignored.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ConnectResultHandler extends Handler {
    final PrinterConnectClickListener owner;
    
    ConnectResultHandler(final PrinterConnectClickListener owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 0: {
                // Stores the dialog on the settings screen so that a later 1 or 2 message can
                // dismiss it, which means code 0 has to arrive first.
                owner.settings.connectDialog = ProgressDialog.show(owner.settings, "", "Connecting Please wait...", true);
                break;
            }
            
            // message.obj is appended through string concatenation, so a null obj shows as
            // "Connection Error:null".
            case 2: {
            	ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(8452, "0");
                owner.settings.connectDialog.dismiss();
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showLongToast(owner.settings, "Connection Error:" + message.obj);
                break;
            }
            case 1: {
            	owner.settings.connectDialog.dismiss();
            	owner.settings.printerNameView.setText("NGX-NIX");
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(owner.settings, "Printer Connected");
                ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(8452, "1");
            	owner.settings.configureButton.setVisibility(View.GONE);
            	owner.settings.clearButton.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
