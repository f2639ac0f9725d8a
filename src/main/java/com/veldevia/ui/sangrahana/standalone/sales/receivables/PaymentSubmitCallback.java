package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

/**
 * Runs on the thread that created it. what 0 opens the progress dialog and 1 closes it. 2 carries
 * a successful result as OrderFormSettings in obj. 102 carries an error whose text is shown.
 */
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
			OrderFormSettings orderformsettings = (OrderFormSettings) message.obj;
			ReceiptPrinter.getInstance();
			ReceiptPrinter.getSetting(owner, 8457);
			ReceiptPrinter.getInstance();
			// parseBoolean is true only for "true" in any case. A missing or other value skips
			// printing the voucher.
			if (Boolean.parseBoolean(ReceiptPrinter.getSetting(owner, 8470))) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.printVoucher(owner, orderformsettings,
						new PrinterErrorCallback(this));
			}
			StringBuffer stringbuffer = new StringBuffer();
			stringbuffer.append("Successful.");
			stringbuffer.append("\n");
			stringbuffer.append("Status: ");
			stringbuffer.append(orderformsettings.getExecuteLabel());
			stringbuffer.append("\n");
			stringbuffer.append("Received : Rs ");
			stringbuffer.append(orderformsettings.getQuantityRatio());
			stringbuffer.append("\n");
			// Quantity 0 labels the returned balance as cash in hand, anything else as cheque
			// balance. The same test picks the setting key updated below.
			if (orderformsettings.getQuantity() == 0)
				stringbuffer.append("Cash in Hand : Rs ").append(
						orderformsettings.getScale());
			else
				stringbuffer.append("My Cheque Balance : Rs ").append(
						orderformsettings.getScale());
			// The progress dialog closes before either the mismatch alert or the transaction
			// screen appears.
			if (owner.myProgressDialog != null)
				owner.myProgressDialog.dismiss();
			ReceiptPrinter.getInstance();
			// Throws if the stored balance is missing or not numeric. The same quantity test picks
			// cash in hand (4358) or the cheque balance (16644).
			float f = Float.parseFloat(ReceiptPrinter
					.getSetting(owner, orderformsettings.getQuantity() == 0 ? 4358 : 16644));
			// Balance held locally differs from the one reported back
			if (!orderformsettings.getExecuteLabel().equals("Offline")
					&& f != orderformsettings.getScale()) {
				// Offline results never reach here. The test is exact float equality: a stored
				// "100.50" and a reported 100.5 count as equal.
				ReceiptPrinter.getInstance().sendBalanceMismatchReport(f,
						orderformsettings.getScale(), orderformsettings, owner);
				// The local balance is overwritten with the reported one.
				if (orderformsettings.getQuantity() == 0) {
					ReceiptPrinter.getInstance().updateItemName(4358,
							(new StringBuilder())
									.append(orderformsettings.getScale())
									.toString());
				} else {
					ReceiptPrinter.getInstance().updateItemName(16644,
							(new StringBuilder())
									.append(orderformsettings.getScale())
									.toString());
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(
						owner);
				builder.setTitle("Balance Mismatch");
				StringBuilder stringbuilder = (new StringBuilder())
						.append("My Bal as Per Bank : Rs ")
						.append(orderformsettings.getScale()).append("\n")
						.append("Bal at Me : Rs ").append(f).append("\n")
						.append(" Please contact your Manager Imm.");
				builder.setMessage(stringbuilder.toString());
				builder.setNeutralButton("OK", new BalanceMismatchOkListener2(this));
				// Not cancelable, so OK is the only exit. The break skips the success toast and
				// the transaction screen.
				builder.setCancelable(false);
				builder.show();
				break;
			}
			ReceiptPrinter.getInstance()
					.showShortToast(owner,
							"The payment received successfully.");
			Intent intent = new Intent(owner, TransactionDetailsScreen.class);
			// The details screen gets getTitle() as the transaction id and ACTIONS_DISABLED true.
			// Its result comes back under request code 5.
			intent.putExtra("TRANSACTION_ID", orderformsettings.getTitle());
			intent.putExtra("ACTIONS_DISABLED", true);
			owner.startActivityForResult(intent, 5);
			break;
		}

		case 102:
			if (owner.myProgressDialog != null)
				owner.myProgressDialog.dismiss();
			// obj must be non-null here, since toString() is called on it.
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
