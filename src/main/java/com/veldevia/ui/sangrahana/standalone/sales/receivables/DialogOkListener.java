/*
 * Handles OK in SalesGroupPaymentDialog: if the amount field has text, it returns that text with
 * the bill's id and number as the activity result. The dialog screen is then finished in every
 * case.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

final class DialogOkListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {

		// If the field is empty, no result is set and the caller gets the activity's default
		// result code, RESULT_CANCELED. The amount is passed as raw text, not parsed.
		if (editText.getText().length() > 0) {
			System.out.println(editText.getText().toString());
			Intent intent = new Intent();
			intent.putExtra("AMOUNT_PAID_FOR_BILL", editText.getText()
					.toString());
			intent.putExtra("BILL_ID", (new StringBuilder(String
					.valueOf(dialog.billId))).toString());
			intent.putExtra("BILL_NUMBER", dialog.billNumber);
			dialog.setResult(Activity.RESULT_OK, intent);
		}
		// Runs in both cases, so OK always closes the dialog screen.
		dialog.finish();
	}

	private final EditText editText;
	final SalesGroupPaymentDialog dialog;

	DialogOkListener(final SalesGroupPaymentDialog sgp, final EditText let) {

        this.dialog = sgp;
        editText = let;
	}
}
