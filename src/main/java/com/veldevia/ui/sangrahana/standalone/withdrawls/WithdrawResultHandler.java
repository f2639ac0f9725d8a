/*
 * Drives the receipt screen through a withdraw request by message code. Code 0 shows a blocking
 * progress dialog, and 1 and 102 dismiss it and report an error. Code 2 carries the saved
 * OrderFormSettings: it may print the voucher, dismisses the dialog, shows a toast and opens
 * ReceiptDetails for that entry with request code 3.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class WithdrawResultHandler extends Handler {
	final AddReceiptScreen screen;

	WithdrawResultHandler(AddReceiptScreen owner) {
		this.screen = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The final true makes the progress indicator indeterminate, since no percentage is
			// reported.
			screen.progressDialog = ProgressDialog.show(screen, "",
					"Please wait while making the withdraw...", true);
			break;
		case 1:
			if (screen.progressDialog != null) {
				screen.progressDialog.dismiss();
			}
			// arg1 and obj go to showErrorDialog as they are, so the sender decides both the code
			// and the payload.
			screen.showErrorDialog(msg.arg1, msg.obj);
			break;
		case 2: {
			// Code 2 expects obj to be an OrderFormSettings; any other type fails on this cast.
			OrderFormSettings orderFormSettings = (OrderFormSettings) msg.obj;
			ReceiptPrinter.getInstance();
			// setting 8470 tells whether the voucher is printed right away
			if (Boolean.parseBoolean(ReceiptPrinter.getSetting(screen, 8470))) {
				// Printing starts before the progress dialog is dismissed, and
				// WithdrawPrinterStatusHandler reports paper, battery and head problems as toasts.
				ReceiptPrinter.getInstance()
						.printVoucher(screen, orderFormSettings,
								new WithdrawPrinterStatusHandler(this));
			}
			if (screen.progressDialog != null) {
				screen.progressDialog.dismiss();
			}
			// the summary text is built but not shown
			new StringBuffer().append("Successful.").append("\n").append(
					"Status: ").append(orderFormSettings.getExecuteLabel())
					.append("\n").append("receive: ").append(
					ReceiptPrinter.getInstance()
							.formatAmount(screen,
									orderFormSettings
											.getQuantityRatio())).append("\n")
					.append("Receipt : ").append(
							orderFormSettings.getDisplayName())
					.append("\n").append("Cash in Hand : ").append(
							ReceiptPrinter.getInstance().formatAmount(
									screen, orderFormSettings
									.getScale()));
			ReceiptPrinter.getInstance().showShortToast(screen,"receive successful.");
			Intent intent = new Intent(screen, ReceiptDetails.class);
			intent.putExtra("TRANSACTION_ID", orderFormSettings.getTitle());
			// ReceiptDetails reads the entry by the TRANSACTION_ID extra, and request code 3 keeps
			// its result apart from the code screen's 2.
			screen.startActivityForResult(intent, 3);
			break;
		}
		// Unlike code 1, this path reads only obj and calls toString on it, so a null obj throws
		// here.
		case 102:
			if (screen.progressDialog != null) {
				screen.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null, screen,
					msg.obj.toString());
			break;
		default:
			break;
		}
	}
}
