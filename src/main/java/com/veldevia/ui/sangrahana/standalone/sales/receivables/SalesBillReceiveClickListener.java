/*
 * Validates a single bill's receipt form and, if it passes, asks for confirmation in a Yes/No
 * dialog. The discount is checked against the pending limit first, then the amount's presence and
 * value, then the payer name, bank and branch for payment mode positions 1 and 2. Each failure
 * sets an error or a toast and stops. Yes goes to ConfirmYesListener and No to ConfirmNoListener,
 * and nothing is saved here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SalesBillReceiveClickListener implements View.OnClickListener {
    final SalesBillSubmit submit;

    private SalesBillReceiveClickListener(SalesBillSubmit submit) {
	this.submit = submit;
    }

    SalesBillReceiveClickListener(SalesBillSubmit submit, byte ignored) {
	this(submit);
    }

    @Override
    public final void onClick(View v) {
	// Amount is valid or not?
	if (this.submit.amountInput.getText() == null
		|| this.submit.amountInput.getText().toString().trim().length() == 0) {
	    // An empty amount becomes "0", which the zero check below then rejects with the
	    // valid-amount error.
	    this.submit.amountInput.setText("0");
	}

	// This is the label of the chosen action, taken from the BillActions array at the spinner's
	// position.
	StringBuilder selection = new StringBuilder(
		submit.getResources().getStringArray(R.array.BillActions)[this.submit.discountSpinner
			.getSelectedItemPosition()]);

	// Here bill.getDiscount is the limit for both the discount and the amount; e.g. a discount of
	// 60 against 50 is refused and the field is reset to "0.0", with no dialog shown.
	if (selection.toString().equals("Discount")
		&& !submit.discountInput.getText().toString().trim().equals("")
		&& Float.parseFloat(submit.discountInput.getText().toString()) > this.submit.bill.getDiscount()) {
	    ReceiptPrinter.getInstance().showLongToast(this.submit, "Discount has to be less than balance amount.");
	    this.submit.discountInput.setText("0.0");
	} else {
	    if (this.submit.amountInput.getText() == null
		    || this.submit.amountInput.getText().toString().trim().length() == 0) {
		this.submit.amountInput.setError("Please Enter the Amount.");
	    } else if (Float.parseFloat(this.submit.amountInput.getText().toString()) == 0) {
		this.submit.amountInput.setError("Please Enter the Valid Amount.");
	    } else if (Float.parseFloat(this.submit.amountInput.getText().toString()) > this.submit.bill.getDiscount()) {
		if (submit.discountInput.getText().toString().trim().length() == 0
			&& !submit.discountInput.getText().toString().trim().equals(
				" ")) {
		    this.submit.amountInput.setError("Can not Receive more than Pending Amount.");
		} else if (this.submit.discountInput.getText().toString().equalsIgnoreCase("0.0")) {
		    this.submit.amountInput.setError("Can not Receive more than Pending Amount.");
		} else {
		    // Positions 1 and 2 of the payment mode spinner need the cheque or DD details; the
		    // first empty field gets the error and the focus.
		    if (this.submit.paymentModeSpinner.getSelectedItemPosition() == 1
			    || this.submit.paymentModeSpinner.getSelectedItemPosition() == 2) {
			if (this.submit.payerNameInput.getText().length() == 0) {
			    this.submit.payerNameInput.setError("Please enter Check/DD Name.", submit.getResources()
				    .getDrawable(android.R.drawable.alert_light_frame));
			    this.submit.payerNameInput.requestFocus();
			} else if (this.submit.bankNameInput.getText().length() == 0) {
			    this.submit.bankNameInput.setError("Please enter Check/DD Bank.", submit.getResources()
				    .getDrawable(android.R.drawable.alert_light_frame));
			    this.submit.bankNameInput.requestFocus();
			} else if (this.submit.branchInput.getText().length() == 0) {
			    this.submit.branchInput.setError("Please enter Check/DD Branch.", submit.getResources()
				    .getDrawable(android.R.drawable.alert_light_frame));
			    this.submit.branchInput.requestFocus();
			} else {

			    // The summary shows the typed amount formatted as currency, the bill number from
			    // getBankCode and the client from getReceiptType; the four dialog blocks in this
			    // method are the same and differ only in the checks that lead to them.
			    StringBuffer msg = new StringBuffer("Are you sure you want to receive?");
			    msg.append("\n");
			    msg.append("Amount : "
				    + ReceiptPrinter.getInstance().formatCurrencyFromString(this.submit,
					    this.submit.amountInput.getText().toString()));
			    msg.append("\n");
			    msg.append("Bill# : " + this.submit.bill.getBankCode());
			    msg.append("\n");
			    msg.append("Client : " + this.submit.bill.getReceiptType());

			    AlertDialog.Builder builder = new AlertDialog.Builder(this.submit);
			    builder.setTitle(this.submit.getTitle().toString());
			    builder.setMessage(msg.toString());
			    builder.setPositiveButton("Yes", new ConfirmYesListener(this)).setNegativeButton("No",
				    new ConfirmNoListener(this));
			    builder.show();
			}
		    } else {

			// Any other payment mode confirms without further checks.
			StringBuffer msg = new StringBuffer("Are you sure you want to receive?");
			msg.append("\n");
			msg.append("Amount : "
				+ ReceiptPrinter.getInstance().formatCurrencyFromString(this.submit,
					this.submit.amountInput.getText().toString()));
			msg.append("\n");
			msg.append("Bill# : " + this.submit.bill.getBankCode());
			msg.append("\n");
			msg.append("Client : " + this.submit.bill.getReceiptType());

			AlertDialog.Builder builder = new AlertDialog.Builder(this.submit);
			builder.setTitle(this.submit.getTitle().toString());
			builder.setMessage(msg.toString());
			builder.setPositiveButton("Yes", new ConfirmYesListener(this)).setNegativeButton("No",
				new ConfirmNoListener(this));
			builder.show();
		    }

		}
	    } else if (this.submit.paymentModeSpinner.getSelectedItemPosition() == 1
		    || this.submit.paymentModeSpinner.getSelectedItemPosition() == 2) {
		// The amount is within the limit, and the same cheque or DD details are still required for
		// modes 1 and 2.
		if (this.submit.payerNameInput.getText().length() == 0) {
		    this.submit.payerNameInput.setError("Please enter Check/DD Name.", submit.getResources()
			    .getDrawable(android.R.drawable.alert_light_frame));
		    this.submit.payerNameInput.requestFocus();
		} else if (this.submit.bankNameInput.getText().length() == 0) {
		    this.submit.bankNameInput.setError("Please enter Check/DD Bank.", submit.getResources().getDrawable(
			    android.R.drawable.alert_light_frame));
		    this.submit.bankNameInput.requestFocus();
		} else if (this.submit.branchInput.getText().length() == 0) {
		    this.submit.branchInput.setError("Please enter Check/DD Branch.", submit.getResources().getDrawable(
			    android.R.drawable.alert_light_frame));
		    this.submit.branchInput.requestFocus();
		} else {

		    StringBuffer msg = new StringBuffer("Are you sure you want to receive?");
		    msg.append("\n");
		    msg.append("Amount : "
			    + ReceiptPrinter.getInstance().formatCurrencyFromString(this.submit,
				    this.submit.amountInput.getText().toString()));
		    msg.append("\n");
		    msg.append("Bill# : " + this.submit.bill.getBankCode());
		    msg.append("\n");
		    msg.append("Client : " + this.submit.bill.getReceiptType());

		    AlertDialog.Builder builder = new AlertDialog.Builder(this.submit);
		    builder.setTitle(this.submit.getTitle().toString());
		    builder.setMessage(msg.toString());
		    builder.setPositiveButton("Yes", new ConfirmYesListener(this)).setNegativeButton("No",
			    new ConfirmNoListener(this));
		    builder.show();
		}
	    } else {

		// An amount within the limit in any other mode goes straight to confirmation.
		StringBuffer msg = new StringBuffer("Are you sure you want to receive?");
		msg.append("\n");
		msg.append("Amount : "
			+ ReceiptPrinter.getInstance().formatCurrencyFromString(this.submit,
				this.submit.amountInput.getText().toString()));
		msg.append("\n");
		msg.append("Bill# : " + this.submit.bill.getBankCode());
		msg.append("\n");
		msg.append("Client : " + this.submit.bill.getReceiptType());

		AlertDialog.Builder builder = new AlertDialog.Builder(this.submit);
		builder.setTitle(this.submit.getTitle().toString());
		builder.setMessage(msg.toString());
		builder.setPositiveButton("Yes", new ConfirmYesListener(this)).setNegativeButton("No",
			new ConfirmNoListener(this));
		builder.show();

	    }
	}

    }

}
