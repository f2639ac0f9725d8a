/*
 * Saves the sales settings off the main thread. onPreExecute opens a progress dialog; the
 * background step writes each text field, spinner label and check box to its numbered setting; the
 * post step closes the dialog and either finishes the screen or reports the error. The writes are
 * not wrapped in one unit, so an exception stops them at that point: settings written earlier keep
 * their new values and later ones keep their old values.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.CheckBox;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Writes the sales settings screen back to the settings it was filled from, then closes it.
 */
final class SalesSettingSaveTask extends AsyncTask {

	final SalesSettingScreen screen;
	/**
	 * Kept so that onPostExecute, on the main thread, can dismiss the dialog that onPreExecute
	 * opened.
	 */
	private ProgressDialog progressDialog;

	SalesSettingSaveTask(SalesSettingScreen screen) {
		this.screen = screen;
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, null, "Please wait while changes being saved...");
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			ReceiptPrinter.updateItemName(16676, screen.invoicePrefixField.getText().toString());
			ReceiptPrinter.updateItemName(16677, screen.quotePrefixField.getText().toString());
			ReceiptPrinter.updateItemName(16678, screen.orderPrefixField.getText().toString());
			ReceiptPrinter.updateItemName(16688, screen.challanPrefixField.getText().toString());
			ReceiptPrinter.updateItemName(16681, screen.returnPrefixField.getText().toString());
			ReceiptPrinter.updateItemName(16708, screen.receiptPrefixField.getText().toString());
			ReceiptPrinter.updateItemName(16664, screen.taxRateField.getText().toString());
			ReceiptPrinter.updateItemName(16712, screen.creditLimitField.getText().toString());
			ReceiptPrinter.updateItemName(16720, screen.reminderTextField.getText().toString());
			ReceiptPrinter.updateItemName(16713, screen.reminderDaysField.getText().toString());
			ReceiptPrinter.updateItemName(16721, screen.cashLimitField.getText().toString());
			ReceiptPrinter.updateItemName(16722, screen.chequeLimitField.getText().toString());
			ReceiptPrinter.updateItemName(16649, screen.discountField.getText().toString());
			// The spinners store their label text, as PaymentOptions reads it back.
			ReceiptPrinter.updateItemName(4369, PaymentOptions.paymentTypes[screen.billTypeSpinner.getSelectedItemPosition()]);
			// Each spinner position indexes a PaymentOptions array. For example, position 2 of the
			// line items spinner stores "15" and position 1 of the bill type spinner stores
			// "Credit". A position past the end of an array throws, and the catch below turns that
			// into a failed save.
			ReceiptPrinter.updateItemName(16650, PaymentOptions.amountLimits[screen.lineItemsSpinner.getSelectedItemPosition()]);
			ReceiptPrinter.updateItemName(4368, PaymentOptions.creditPeriods[screen.creditPeriodSpinner.getSelectedItemPosition()]);
			// An empty bill prefix leaves setting 4371 unchanged instead of storing an empty
			// string.
			if (screen.billPrefixField.getText().length() > 0) {
				ReceiptPrinter.updateItemName(4371, screen.billPrefixField.getText().toString());
			}
			// The screen checks this box whenever the setting exists, so unchecking removes it.
			if (screen.enableRoundOff.isChecked()) {
				// Round off is stored as a present "true" row or no row at all, unlike the boxes
				// below, which always store "true" or "false".
				ReceiptPrinter.updateItemName(8457, "true");
			} else {
				// Drops the round-off row from table 1 instead of writing "false", so a missing
				// row means round off is off.
				DataManager.getInstance().getDatabase().deleteRecords(1, "ID = 8457");
			}
			saveCheck(8469, screen.enableDiscount);
			saveCheck(8468, screen.enableTaxInclusive);
			saveCheck(8471, screen.enableCashDiscount);
			saveCheck(8472, screen.enableDiscountField);
			saveCheck(8474, screen.enableCoupon);
			saveCheck(8475, screen.enableRounding);
			saveCheck(8478, screen.enableStockCheck);
			// These boxes are looked up by view id on each save instead of through screen fields.
			// A lookup that gives no view makes isChecked throw, which ends the save as a failure.
			saveCheck(12551, (CheckBox) screen.findViewById(R.id.view_sangrahana_settings_sales_item_tax));
			saveCheck(12552, (CheckBox) screen.findViewById(R.id.view_sangrahana_settings_sales_email_alert));
			saveCheck(12597, screen.enableShipping);
			saveCheck(12565, screen.enableLogo);
			saveCheck(12553, (CheckBox) screen.findViewById(R.id.view_sangrahana_settings_sales_preview));
			saveCheck(8496, screen.enableHideCost);
			saveCheck(12582, screen.enableAutoPrint);
			saveCheck(12599, screen.enableTermsText);
			saveCheck(12567, screen.enableCustomerPay);
			saveCheck(12568, screen.enableBillHeader);
			saveCheck(12600, screen.enableCreditMode);
			saveCheck(12601, screen.enableReminder);
			saveCheck(12611, screen.enableCashPayment);
			saveCheck(12609, screen.enableCardPayment);
			saveCheck(12608, screen.enableAutoTax);
			saveCheck(12610, screen.enableChequePayment);
			saveCheck(12569, screen.enableBillFooter);
			saveCheck(12576, screen.enableSignature);
			saveCheck(12598, screen.enableUpi);
			saveCheck(12583, screen.enableNotes);
			saveCheck(8487, screen.enableSmsAlert);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Stores the box state as the text "true" or "false" under the setting id, through the same
	 * call that stores the text fields.
	 */
	private static void saveCheck(int settingId, CheckBox box) {
		ReceiptPrinter.updateItemName(settingId, Boolean.toString(box.isChecked()));
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (progressDialog != null)
			progressDialog.dismiss();
		// The result is the Boolean returned by doInBackground. True closes the screen; false
		// keeps it open with the values the user entered.
		if ((Boolean) result) {
			ReceiptPrinter.getInstance().showLongToast(screen, "Changes saved successfully.");
			screen.finish();
		} else {
			// Makes the result view clickable again so that another save can be started after the
			// error.
			screen.resultView.setClickable(true);
			ReceiptPrinter.getInstance().showLongToast(screen, "Error while saving.");
		}
	}
}
