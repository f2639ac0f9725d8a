/*
 * Handles two message codes against the settings screen it is given at construction. Code 0 only
 * closes the connect dialog, while code 2 also toasts, stores "1" under setting 8452 and swaps the
 * configure button for the clear button; other codes are ignored.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

// Dismisses the connect dialog and reports a successful connection
final class ConnectionStatusHandler extends Handler {
    final TycoonPrinterSettings settings;
    
    ConnectionStatusHandler(final TycoonPrinterSettings settings) {
        super();
        this.settings = settings;
    }
    
    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {

            case 0: {
                this.settings.connectDialog.dismiss();
                break;
            }
            
            // Unlike ConnectResultHandler, code 2 here is the success path, and code 1 has no
            // case.
            case 2: {
                this.settings.connectDialog.dismiss();
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(this.settings, "Printer Connected");
                ReceiptPrinter.getInstance();
            	ReceiptPrinter.updateItemName(8452, "1");
            	settings.configureButton.setVisibility(View.GONE);
            	settings.clearButton.setVisibility(View.VISIBLE);

                break;
            }
        }
    }
}
