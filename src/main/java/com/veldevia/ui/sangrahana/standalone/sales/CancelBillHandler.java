/*
 * Drives the cancel screen's progress UI from status messages. A what 0 message shows a modal
 * indeterminate progress dialog and stores it on the screen. A what 1 closes it and asks the user
 * to retry. A what 2 returns RESULT_OK, shows a toast and closes the screen. The shared
 * progressDialog field is the only link between the start and end messages, and the null checks
 * let a 1 or 2 arrive even when no dialog was stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CancelBillHandler extends Handler {
	final CancelSalesBillScreen screen;
	
	CancelBillHandler(CancelSalesBillScreen screen) {
		this.screen = screen;
	}

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0: // cancelling started
            	screen.progressDialog = ProgressDialog.show(screen, "", "Cancelling. Please wait...", true);
                break;
            case 1: // cancelling failed
            	if (screen.progressDialog != null) screen.progressDialog.dismiss();
                ReceiptPrinter.getInstance().showMessageDialog(null, screen, "Cancel Failed Please Retry");
                break;
            case 2: // cancelling done
                // RESULT_OK is set before finish so that the caller receives it.
                screen.setResult(Activity.RESULT_OK);
                ReceiptPrinter.getInstance().showShortToast(screen, "Bill canceled successfully.");
                if (screen.progressDialog != null) screen.progressDialog.dismiss();
                // The dialog is dismissed before finish so it is not left attached to a closing
                // activity.
                screen.finish();
                break;
        }
    }
}
