/*
 * Turns the mailer's what codes into UI for the resend flow. Code 0 shows a progress dialog and
 * stores it on the confirm listener. Code 1 dismisses that dialog and shows an error dialog, and
 * code 2 dismisses it and shows a short toast. Other codes are ignored.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Built with Handler's no-argument constructor, so it is tied to the Looper of the thread that
 * creates it.
 */
final class ResendHandler extends Handler {
	final ResendConfirmListener confirmListener;

	ResendHandler(final ResendConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			confirmListener.progressDialog = ProgressDialog.show(confirmListener.menuListener.screen.screen, null, "Sending mail...");
			break;
		case 1:
			// The null check lets an outcome message arrive safely even if no what=0 was handled
			// first.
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
