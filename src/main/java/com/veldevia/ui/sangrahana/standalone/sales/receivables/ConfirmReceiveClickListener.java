/*
 * Checks the group payment before confirming it. It needs at least one bill, a non-zero total, and
 * for each selected bill a non-blank, non-zero amount no larger than its pending amount. The first
 * failure shows a toast and stops; otherwise a Yes/No dialog sums up the amount, bill count and
 * client.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ConfirmReceiveClickListener implements View.OnClickListener {
    final SalesGroupPayment payment;

    private ConfirmReceiveClickListener(SalesGroupPayment payment) {
	this.payment = payment;
    }

    ConfirmReceiveClickListener(SalesGroupPayment payment, byte ignored) {
	this(payment);
    }

    @Override
    public final void onClick(View v) {
	// noofBills and receivedAmount are kept up to date by the row listeners and are read here as
	// they stand.
	if (this.payment.noofBills <= 0) {
	    ReceiptPrinter.getInstance().showShortToast(this.payment, "Please select the bills for payment.");
	} else if (this.payment.receivedAmount == 0f) {
	    ReceiptPrinter.getInstance().showShortToast(this.payment, "Can not take zero amount against a bill.");
	} else {

	    // Bills are checked in list order, and only the first problem found is reported.
	    for (int i = 0; i < this.payment.bills.size(); i++) {
		if (((SelectableBill) this.payment.bills.get(i)).isSelected()) {
		    if (((SelectableBill) this.payment.bills.get(i)).getNote().trim().equals("")) {
			ReceiptPrinter.getInstance().showShortToast(this.payment,
				"Can not take zero amount against a bill.");
			return;
		    }
		    // An amount that does not parse, such as a lone ".", counts as zero.
		    float note = 0f;
		    try {
			note = Float.parseFloat(((SelectableBill) this.payment.bills.get(i)).getNote());
		    } catch (NumberFormatException e) {
		    }
		    if (note == 0) {
			ReceiptPrinter.getInstance().showShortToast(this.payment,
				"Can not take zero amount against a bill.");
			return;
		    }
		    // Reaching this line means the note parsed to a non-zero value, so this parse cannot
		    // throw; e.g. a note of "150" against a pending 100 is refused.
		    if (Float.parseFloat(((SelectableBill) this.payment.bills.get(i)).getNote()) > ((SelectableBill) this.payment.bills
			    .get(i)).getAmountPaid()) {
			ReceiptPrinter.getInstance().showShortToast(this.payment,
				"Can not Receive more than Pending Amount.");
			return;
		    }
		}
	    }

	    StringBuffer msg = new StringBuffer("Do you want to receive ?");
	    msg.append("\n");
	    // The amount shown is the running receivedAmount, not a sum worked out here.
	    msg.append("Amount : " + ReceiptPrinter.getInstance().formatAmount(this.payment, this.payment.receivedAmount));
	    msg.append("\n");
	    msg.append("Bills : " + this.payment.noofBills);
	    msg.append("\n");
	    msg.append("Client : " + this.payment.clientName.getText().toString());

	    AlertDialog.Builder builder = new AlertDialog.Builder(this.payment);
	    builder.setTitle(this.payment.getTitle().toString());
	    builder.setMessage(msg.toString());
	    builder.setPositiveButton("Yes", new ConfirmReceiveYesListener(this)).setNegativeButton("No",
		    new ConfirmReceiveNoListener(this));
	    builder.show();
	}
    }
}
