/*
 * Reacts to receive progress messages. Code 0 opens a progress dialog and 1 closes it. Code 2
 * handles a completed receipt: it may print a voucher, then compares the stored balance with the
 * one reported in the OrderFormSettings result, and either opens the transaction details or
 * reports and shows a mismatch. Code 102 closes the dialog and shows the text of msg.obj.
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

final class PaymentResultHandler2 extends Handler {
    final SalesGroupPayment payment;

    PaymentResultHandler2(SalesGroupPayment payment) {
	this.payment = payment;
    }

    @Override
    public final void handleMessage(Message msg) {
	OrderFormSettings settings = null;
	switch (msg.what) {
	case 0:
	    this.payment.myProgressDialog = ProgressDialog.show(payment, "",
		    "Please wait while receiving the payment...", true);

	    break;
	case 1:
	    if (this.payment.myProgressDialog != null) {
		this.payment.myProgressDialog.dismiss();
	    }
	    break;
	// msg.obj must be an OrderFormSettings: getTitle gives the transaction id, getScale the
	// reported balance, and getQuantity chooses between the cash (0) and the cheque balance.
	case 2:
	    settings = ((OrderFormSettings) msg.obj);

	    ReceiptPrinter.getInstance().getSetting(this.payment, 8457);
	    // A voucher prints only when that stored setting parses as true; printer status goes to
	    // PrinterErrorHandler2.
	    if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this.payment, 8470))) {
		ReceiptPrinter.getInstance().printVoucher(this.payment, settings,
			new PrinterErrorHandler2(this));
	    }

	    String message = "Successful.";
	    StringBuffer summary = new StringBuffer();
	    summary.append(message);
	    summary.append("\n");
	    summary.append("Status: ");
	    summary.append(settings.getExecuteLabel());
	    summary.append("\n");
	    summary.append("Received : Rs ");
	    summary.append(settings.getQuantityRatio());
	    summary.append("\n");
	    if (settings.getQuantity() == 0) {
		summary.append("Cash in Hand : Rs ").append(settings.getScale());
	    } else {
		summary.append("My Cheque Balance : Rs ").append(settings.getScale());
	    }

	    if (this.payment.myProgressDialog != null) {
		this.payment.myProgressDialog.dismiss();
	    }
	    float myBalance;

	    // The local balance is read from the stored key that matches the same cash or cheque
	    // choice.
	    if (settings.getQuantity() == 0) {
		myBalance = Float.parseFloat(ReceiptPrinter.getInstance().getSetting(this.payment, 4358));
	    } else {
		myBalance = Float.parseFloat(ReceiptPrinter.getInstance().getSetting(this.payment, 16644));
	    }

	    // Code to check My Balance
	    if (settings.getExecuteLabel().equals("Offline") || myBalance == settings.getScale()) {
		// Order has been processed.
		ReceiptPrinter.getInstance().showShortToast(this.payment, "The payment received successfully.");

		// Reached when the result is labelled "Offline" or when the stored and reported balances
		// are exactly equal as floats.
		Intent intent = new Intent(this.payment, TransactionDetailsScreen.class);
		intent.putExtra("TRANSACTION_ID", settings.getTitle());
		intent.putExtra("ACTIONS_DISABLED", true);
		this.payment.startActivityForResult(intent, 5);

	    } else {
		// On a mismatch the report is sent first, then the stored balance is overwritten with the
		// reported one; e.g. stored 500 and reported 480 leave "480.0" stored, and the dialog
		// shows both figures.
		ReceiptPrinter.getInstance().sendBalanceMismatchReport(myBalance, settings.getScale(), settings,
			this.payment);

		if (settings.getQuantity() == 0) {
		    ReceiptPrinter.getInstance().updateItemName(4358, "" + settings.getScale());
		} else {
		    ReceiptPrinter.getInstance().updateItemName(16644, "" + settings.getScale());
		}
		// Bank's balance is not matching with my balance.
		AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this.payment);
		dlgBuilder.setTitle("Balance Mismatch");
		StringBuffer dialogMessage = new StringBuffer();
		dialogMessage.append("My Bal as Per Bank : Rs " + settings.getScale());
		dialogMessage.append("\n");
		dialogMessage.append("Bal at Me : Rs " + myBalance);
		dialogMessage.append("\n Please contact your Manager Imm.");

		dlgBuilder.setMessage(dialogMessage.toString());
		dlgBuilder.setNeutralButton("OK", new BalanceMismatchOkListener(this));
		
		// The dialog cannot be cancelled, so only OK closes it, and OK finishes the screen with
		// RESULT_OK.
		dlgBuilder.setCancelable(false);
		dlgBuilder.show();
	    }

	    break;
	// The progress dialog is closed before the message from msg.obj is shown, so the message is
	// not left behind it.
	case 102:
	    if (this.payment.myProgressDialog != null) {
		this.payment.myProgressDialog.dismiss();
	    }
	    ReceiptPrinter.getInstance().showMessageDialog(null, this.payment, msg.obj.toString());
	    break;
	}
    }
}
