/*
 * Handles the Cancel button on CancelExpenseScreen. With an empty reason it flags the reason
 * field; otherwise it shows a Yes/No dialog naming the expense's account and amount, wired to
 * ConfirmCancelListener and DismissCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class CancelExpenseListener implements View.OnClickListener {

	final CancelExpenseScreen screen;

	private CancelExpenseListener(CancelExpenseScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible overload.
	 */
	CancelExpenseListener(CancelExpenseScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View view) {

		if (screen.cancelReasonField.length() == 0) {
			screen.cancelReasonField.setError("Please enter Cancel Reson.",
					screen.getResources().getDrawable(android.R.drawable.alert_light_frame));
			screen.cancelReasonField.requestFocus();
		} else {
			StringBuffer msg = new StringBuffer();
			msg.append("Are you sure want to Cancel Expense ?").append("\n");
			// The expense's sku holds the on-account text and discount holds the amount, as
			// ConfirmSaveListener stores them, so screen.expense must already be loaded.
			msg.append("On Account of : ").append(screen.expense.getSku()).append("\n");
			msg.append("Amount : ").append(ReceiptPrinter.getInstance().formatCurrency(screen, screen.expense.getDiscount())).append("\n");
			
			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
			builder.setMessage(msg.toString());
			builder.setTitle(screen.getTitle().toString());
			builder.setPositiveButton("Yes", new ConfirmCancelListener(this))
					.setNegativeButton("No", new DismissCancelListener(this));
			builder.show();
		}
	}
}
