/*
 * Checks the cheque/DD fields of the SalesGroupPaymentContinue screen, then asks the user to
 * confirm receiving the payment. For any spinner position other than 0, the name, bank and branch
 * fields must not be empty. The first empty one gets an error mark and focus, and the click stops
 * there. Once the fields pass, a dialog shows the formatted amount, bill count and client name,
 * with Yes and No handled by ReceiveYesListener and ReceiveNoListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ReceiveButtonListener implements android.view.View.OnClickListener {

	final SalesGroupPaymentContinue owner;

	public final void onClick(View view) {

		// Spinner position 0 needs none of the three fields, so that payment type goes straight to
		// the confirmation.
		if (owner.paymentTypeSpinner.getSelectedItemPosition() != 0
				&& owner.nameField.length() == 0) {
			owner.nameField.setError("Please enter Check/DD Name.", owner
					.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			owner.nameField.requestFocus();
			return;
		}
		if (owner.paymentTypeSpinner.getSelectedItemPosition() != 0
				&& owner.bankField.length() == 0) {
			owner.bankField.setError("Please enter Check/DD Bank.", owner
					.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			owner.bankField.requestFocus();
			return;
		}
		if (owner.paymentTypeSpinner.getSelectedItemPosition() != 0
				&& owner.branchField.length() == 0) {
			owner.branchField.setError("Please enter Check/DD Branch.", owner
					.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			owner.branchField.requestFocus();
			return;
		}
		StringBuffer stringbuffer = new StringBuffer();
		stringbuffer.append("Do you want to receive ?").append("\n");
		stringbuffer.append("Amount : ");
		ReceiptPrinter.getInstance();
		// receivedAmount is formatted by ReceiptPrinter.formatAmount for display, while billCount
		// is shown as a plain integer.
		stringbuffer.append(ReceiptPrinter.formatAmount(owner,
				owner.receivedAmount)).append("\n");
		stringbuffer.append("Bills : ").append((new StringBuilder(
				String.valueOf(owner.billCount))).toString())
				.append("\n");
		stringbuffer.append("Client : ").append(
				owner.clientNameView.getText().toString());
		AlertDialog.Builder builder = new AlertDialog.Builder(owner);
		builder.setTitle(owner.getTitle().toString());
		builder.setMessage(stringbuffer.toString());
		// Yes moves on to the next screen under request code 4; No runs no code, so the payment
		// screen stays as it was.
		builder.setPositiveButton("Yes", new ReceiveYesListener(this))
				.setNegativeButton("No", new ReceiveNoListener(this));
		builder.show();
	}

	private ReceiveButtonListener(
			final SalesGroupPaymentContinue owner) {

		this.owner = owner;
	}

	ReceiveButtonListener(final SalesGroupPaymentContinue sgp, final byte marker) {

		this(sgp);
	}
}
