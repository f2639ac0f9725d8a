/*
 * Drives the cancel screen's UI from messages on its thread. Code 0 shows a blocking progress
 * dialog stored in screen.progressDialog. Codes 1 and 102 close that dialog and report a failure.
 * Code 2 closes it, may print a voucher, and finishes the screen with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CancelPaymentHandler
		extends Handler
{
	final SalesTransactionCancelScreen screen;

	CancelPaymentHandler(SalesTransactionCancelScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
			case 0:
				// The final true makes the dialog indeterminate, and the stored field is what the
				// later cases dismiss.
				screen.progressDialog = ProgressDialog.show(
						screen
						, ""
						, "Canceling Payment. Please wait..."
						, true
						);
				break;

			case 1:
				if (screen.progressDialog != null) {
					screen.progressDialog.dismiss();
				}

				// arg1 and obj go to showErrorDialog unchanged.
				screen.showErrorDialog(msg.arg1, msg.obj);
				break;

			case 2:
				screen.progressDialog.dismiss();
				// Success messages must carry OrderFormSettings in obj. The voucher prints only
				// when setting 8470 parses as true, and PrinterErrorHandler receives the printer's
				// status messages.
				OrderFormSettings settings = (OrderFormSettings)msg.obj;
                if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 8470))) {
                    ReceiptPrinter.getInstance().printVoucher(screen, settings, new PrinterErrorHandler(this));
                }
                ReceiptPrinter.getInstance().showShortToast(screen, "Receipt canceled successfully.");
                // RESULT_OK goes back to the details screen, which opened this screen with request
                // code 3.
                screen.setResult(Activity.RESULT_OK);
                screen.finish();
				break;

			case 102:
				screen.progressDialog.dismiss();
				ReceiptPrinter.getInstance().showMessageDialog(null, screen, msg.obj.toString());
		}
	}
}
