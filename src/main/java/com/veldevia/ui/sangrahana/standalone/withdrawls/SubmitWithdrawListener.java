/*
 * Validates the withdraw form and asks for confirmation before continuing. The amount must be
 * non-empty and parse to a nonzero number, and the receipt field must not be empty. Then, if
 * promptAutoTimeSetting returns false, a dialog shows the formatted amount; Yes goes to
 * AgentCodeDialogListener and No to NoopDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SubmitWithdrawListener implements
		View.OnClickListener {
	final AddReceiptScreen screen;

	private SubmitWithdrawListener(AddReceiptScreen screen) {
		this.screen = screen;
	}

	SubmitWithdrawListener(AddReceiptScreen screen, byte b) {
		this(screen);
	}

	@Override
	public final void onClick(View view) {
		// Example: "" or "0.00" fall to the toast below, while "12.5" parses to 12.5 and
		// continues. Text that is not a number makes parseFloat throw.
		if (screen.amountField.getText().toString() != null &&  !screen.amountField.getText().toString().equals("")&&(Float.parseFloat(screen.amountField.getText().toString()) != 0.0F)) {
			// The amount is checked before this field, so with both empty only the amount toast
			// appears.
			if (screen.receiptField.length() == 0){
				screen.receiptField.setError("Please enter On Account of.",(screen.getResources().getDrawable(android.R.drawable.alert_light_frame)));
				screen.receiptField.requestFocus();
			}else {
				// When this returns true nothing else happens on this click, and no confirmation
				// is shown.
				if (!ReceiptPrinter.getInstance().promptAutoTimeSetting(screen)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(screen);
					builder.setTitle(screen.getTitle().toString())
					.setMessage(new StringBuilder("Are you sure you want to receive: ")
						.append(ReceiptPrinter.formatCurrencyFromString(screen, screen.amountField.getText().toString())).toString())
					.setPositiveButton("Yes",new AgentCodeDialogListener(this))
					.setNegativeButton("No", new NoopDialogListener(this));
					builder.show();
					return;
				}
			}
		}else{
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(screen, "Please enter the amount.");
		}

	}
}
