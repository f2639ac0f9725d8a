/*
 * Handles the Pay button on AddExpensesScreen. It checks the on-account, paid-to and amount fields
 * in that order and flags the first empty one. Otherwise it shows a Yes/No dialog with the account
 * and formatted amount, wired to ConfirmSaveListener and CancelSaveListener.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SaveExpenseListener implements View.OnClickListener {
	final AddExpensesScreen screen;

	private SaveExpenseListener(AddExpensesScreen addexpenses) {
		screen = addexpenses;
	}

	/**
	 * The byte argument is ignored and only selects this overload.
	 */
	SaveExpenseListener(AddExpensesScreen addexpenses, byte unused) {
		this(addexpenses);
	}

	@Override
	public final void onClick(View view) {

		// Only one error is shown per click; later empty fields are reported on a following press,
		// after the earlier one is filled.
		if (screen.onAccountField.length() == 0) {
			screen.onAccountField.setError("Please enter On Account of.",
					screen.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			screen.onAccountField.requestFocus();
		} else if (screen.paidToField.length() == 0) {
			screen.paidToField.setError("Please enter Paid To.",
					screen.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			screen.paidToField.requestFocus();
		} else if (screen.amountField.length() == 0) {
			screen.amountField.setError("Please enter Expense Amount.",
					screen.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			screen.amountField.requestFocus();
		} else {
			StringBuffer msg = new StringBuffer();
			msg.append("Are you sure want to Add Expense ?").append("\n");
			msg.append("On Account of : ").append(screen.onAccountField.getText().toString()).append("\n");
			// Fields are checked only for emptiness; the amount text is parsed here for display
			// and again on confirmation.
			msg.append("Amount : ").append(ReceiptPrinter.getInstance().formatCurrency(screen, Float.parseFloat(screen.amountField.getText().toString()))).append("\n");

			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
			builder.setMessage(msg.toString());
			builder.setTitle(screen.getTitle().toString());
			builder.setPositiveButton("Yes", new ConfirmSaveListener(this))
			.setNegativeButton("No", new CancelSaveListener(this));
			builder.show();
		}
	}
}
