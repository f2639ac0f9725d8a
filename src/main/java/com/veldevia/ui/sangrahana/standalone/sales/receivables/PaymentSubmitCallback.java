/*
 * Reacts to progress and result messages about receiving a payment on the
 * SalesGroupPaymentContinue screen. It runs on the Looper of the thread that created it. Message 0
 * shows a progress dialog stored on the owner, and 1 dismisses it. Message 2 carries an
 * OrderFormSettings result, which may be printed and is then checked against the locally stored
 * balance, ending in either a mismatch alert or the transaction details screen. Message 102 shows
 * the error text in message.obj. Each dismissal checks the shared dialog field for null, so a
 * message without an earlier 0 leaves no dialog to close.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

final class PaymentSubmitCallback extends Handler {

	final SalesGroupPaymentContinue owner;

	public final void handleMessage(Message message) {

		switch (message.what) {
		case 0:
			owner.myProgressDialog = ProgressDialog.show(owner, "",
					"Please wait while receiving the payment...", true);
			break;

		case 1:
			if (owner.myProgressDialog != null)
				owner.myProgressDialog.dismiss();
			break;

		case 2: {
			OrderFormSettings settings = (OrderFormSettings) message.obj;
			ReceiptPrinter.getInstance();
			ReceiptPrinter.getSetting(owner, 8457);
			ReceiptPrinter.getInstance();
			// Prints only when setting 8470 parses as true; Boolean.parseBoolean returns false for
			// null or any text other than true, ignoring case. Printer status codes come back
			// through PrinterErrorCallback.
			if (Boolean.parseBoolean(ReceiptPrinter.getSetting(owner, 8470))) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.printVoucher(owner, settings,
						new PrinterErrorCallback(this));
			}
			StringBuffer summary = new StringBuffer();
			summary.append("Successful.");
			summary.append("\n");
			summary.append("Status: ");
			summary.append(settings.getExecuteLabel());
			summary.append("\n");
			summary.append("Received : Rs ");
			summary.append(settings.getQuantityRatio());
			summary.append("\n");
			// Quantity 0 labels the reported scale as cash in hand; any other quantity labels it
			// as the cheque balance.
			if (settings.getQuantity() == 0)
				summary.append("Cash in Hand : Rs ").append(
						settings.getScale());
			else
				summary.append("My Cheque Balance : Rs ").append(
						settings.getScale());
			if (owner.myProgressDialog != null)
				owner.myProgressDialog.dismiss();
			ReceiptPrinter.getInstance();
			// Throws if the stored balance is missing or not numeric. The same quantity test picks
			// cash in hand (4358) or the cheque balance (16644).
			float f = Float.parseFloat(ReceiptPrinter
					.getSetting(owner, settings.getQuantity() == 0 ? 4358 : 16644));
			// Balance held locally differs from the one reported back
			if (!settings.getExecuteLabel().equals("Offline")
					&& f != settings.getScale()) {
				ReceiptPrinter.getInstance().sendBalanceMismatchReport(f,
						settings.getScale(), settings, owner);
				// Writes the reported scale, as text, under the same key that was just read, 4358
				// for quantity 0 and 16644 otherwise.
				if (settings.getQuantity() == 0) {
					ReceiptPrinter.getInstance().updateItemName(4358,
							(new StringBuilder())
									.append(settings.getScale())
									.toString());
				} else {
					ReceiptPrinter.getInstance().updateItemName(16644,
							(new StringBuilder())
									.append(settings.getScale())
									.toString());
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						owner);
				builder.setTitle("Balance Mismatch");
				StringBuilder dialogMessage = (new StringBuilder())
						.append("My Bal as Per Bank : Rs ")
						.append(settings.getScale()).append("\n")
						.append("Bal at Me : Rs ").append(f).append("\n")
						.append(" Please contact your Manager Imm.");
				builder.setMessage(dialogMessage.toString());
				builder.setNeutralButton("OK", new BalanceMismatchOkListener2(this));
				// The dialog cannot be cancelled, so the user must press OK. The break then skips
				// the success toast and the details screen.
				builder.setCancelable(false);
				builder.show();
				break;
			}
			ReceiptPrinter.getInstance()
					.showShortToast(owner,
							"The payment received successfully.");
			// Opens TransactionDetailsScreen for the transaction id taken from settings' title,
			// with actions disabled, under request code 5.
			Intent intent = new Intent(owner, TransactionDetailsScreen.class);
			intent.putExtra("TRANSACTION_ID", settings.getTitle());
			intent.putExtra("ACTIONS_DISABLED", true);
			owner.startActivityForResult(intent, 5);
			break;
		}

		// This error path calls toString on message.obj, so the sender must put a non-null object
		// there.
		case 102:
			if (owner.myProgressDialog != null)
				owner.myProgressDialog.dismiss();
			ReceiptPrinter.getInstance().showMessageDialog(null, owner,
					message.obj.toString());
			break;

		default:
			break;
		}
	}

	PaymentSubmitCallback(final SalesGroupPaymentContinue sg) {

		owner = sg;
	}
}
