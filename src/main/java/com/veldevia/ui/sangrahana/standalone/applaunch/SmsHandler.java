/*
 * Handler that reports a mail resend started from the SMS menu, sharing its progress dialog field
 * with the SmsConfirmListener that created it.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Mirrors ResendHandler for the SMS menu's mail resend. Code 0 shows and stores a progress dialog
 * on SmsConfirmListener, code 1 swaps it for an error dialog, and code 2 swaps it for a short
 * toast. Unknown codes are ignored.
 */
final class SmsHandler extends Handler {
	final SmsConfirmListener confirmListener;

	SmsHandler(final SmsConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			confirmListener.progressDialog = ProgressDialog.show(confirmListener.menuListener.screen.screen, null, "Sending mail...");
			break;
		case 1:
			// Guards against an outcome arriving before any progress dialog was stored.
			if (confirmListener.progressDialog != null) {
				confirmListener.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showMessageDialog(null, confirmListener.menuListener.screen.screen, "Unbale to send mail, please check your Internet and Retry.");
			break;
		case 2:
			if (confirmListener.progressDialog != null) {
				confirmListener.progressDialog.dismiss();
			}
			ReceiptPrinter.getInstance().showShortToast(confirmListener.menuListener.screen.screen, "Mail sent successfully.");
			break;
		default:
			break;
		}
	}
}
