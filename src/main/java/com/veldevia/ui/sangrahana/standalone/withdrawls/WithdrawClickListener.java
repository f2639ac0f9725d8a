/*
 * Checks the withdraw form on DepositsScreen and asks for confirmation once every check passes.
 * The checks run in order and stop at the first failure: an amount that is present and not zero,
 * an amount no higher than the screen's balance, a filled-in On Account of field, and then the
 * auto-time prompt. Yes continues in ConfirmWithdrawClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class WithdrawClickListener implements View.OnClickListener {
	final DepositsScreen screen;
	
	private WithdrawClickListener(DepositsScreen screen) {
		this.screen = screen;
	}

	WithdrawClickListener(DepositsScreen screen, byte unused) {
		this(screen);
	}

	public final void onClick(View view) {
		// An empty field is caught before parseFloat runs, and "0" or "0.00" parse to 0 and get
		// the same toast.
		if (screen.amountField.getText().toString() == null || screen.amountField.getText().toString().equals("") || Float.parseFloat(screen.amountField.getText().toString()) == 0) {
			ReceiptPrinter.getInstance().showShortToast(screen, "Please enter the amount.");
		} else if (Float.parseFloat(screen.amountField.getText().toString()) > Float.parseFloat(screen.balance)) {
			ReceiptPrinter.getInstance().showShortToast(screen, "Withdraw amount is more than cash in hand. Please adjust the amount.");
		} else if (screen.receiptField.length() == 0) {
			// The error marks the field itself, and focus moves there so the user can type at
			// once.
			screen.receiptField.setError("Please enter On Account of.", screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			screen.receiptField.requestFocus();
		} else if (!ReceiptPrinter.getInstance().promptAutoTimeSetting(screen)) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(screen);
			alertBuilder.setTitle(screen.getTitle().toString());
			// The amount in the question is formatted as currency from the raw field text.
			alertBuilder.setMessage("Are you sure you want to withdraw: " + ReceiptPrinter.getInstance().formatCurrencyFromString(screen, screen.amountField.getText().toString())).setPositiveButton("Yes", new ConfirmWithdrawClickListener(WithdrawClickListener.this)).setNegativeButton("No", new CancelWithdrawClickListener(WithdrawClickListener.this));
			alertBuilder.show();
		}
	}
}
