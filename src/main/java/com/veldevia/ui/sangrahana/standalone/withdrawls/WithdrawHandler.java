/*
 * Drives the withdraw screen's UI from messages keyed by what. 0 shows a progress dialog, 1 and
 * 102 dismiss it and show an error or a message, and 2 completes a successful withdraw. The
 * progress dialog is stored on DepositsScreen so that later messages can dismiss it. On success it
 * may print a voucher and then opens DepositDetailScreen for the new transaction.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class WithdrawHandler extends Handler {
	final DepositsScreen screen;
	
	WithdrawHandler(DepositsScreen screen) {
		this.screen = screen;
	}
	
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The dialog is indeterminate and is stored on the screen so that cases 1, 2 and 102
			// can dismiss it.
			screen.progressDialog = ProgressDialog.show(screen, "", "Please wait while making the withdraw...", true);
			break;
		case 1:
			if (screen.progressDialog != null) {
				screen.progressDialog.dismiss();
			}
			// arg1 and obj are passed to showErrorDialog unchanged.
			screen.showErrorDialog(msg.arg1, msg.obj);
			break;
		case 2:
			OrderFormSettings order = (OrderFormSettings) msg.obj;
			// Printing happens only when the setting reads "true" in any letter case, and
			// Boolean.parseBoolean gives false for null or any other text.
			if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 8470)))
				ReceiptPrinter.getInstance().printVoucher(screen, order, new PrinterErrorHandler(this));
			if (screen.progressDialog != null) {
				screen.progressDialog.dismiss();
			}
			
			StringBuffer alertMessage = new StringBuffer();
			alertMessage.append("Successful.").append("\n").append("Status: ").append(order.getExecuteLabel()).append("\n").append("Withdraw : ").append(ReceiptPrinter.getInstance().formatCurrency(screen, order.getQuantityRatio())).append("\n").append("Receipt : ").append(order.getPhone()).append("\n").append("Cash in Hand : ").append(ReceiptPrinter.getInstance().formatCurrency(screen, order.getScale()));
			
			ReceiptPrinter.getInstance().showShortToast(screen, "Withdraw successful.");
			
			Intent intent = new Intent(screen, DepositDetailScreen.class);
			// The order's title is passed on as the transaction id.
			intent.putExtra("TRANSACTION_ID", order.getTitle());
			// Request code 3 lets the screen tell this result apart in onActivityResult.
			screen.startActivityForResult(intent, 3);
			break;
		case 102:
			if (screen.progressDialog != null) {
				screen.progressDialog.dismiss();
			}
			// obj must be non-null here, because toString is called on it.
			ReceiptPrinter.getInstance().showMessageDialog(null, screen, msg.obj.toString());
			break;
		}
	}
}
