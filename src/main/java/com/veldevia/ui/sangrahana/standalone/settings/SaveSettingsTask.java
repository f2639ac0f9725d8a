/*
 * Saves the general settings screen's choices in an AsyncTask and closes the screen afterwards.
 * onPreExecute shows a progress dialog and keeps it in a field. doInBackground reads the currency
 * text, spinners and check boxes and writes each value as a string through
 * ReceiptPrinter.updateItemName under a numeric key. onPostExecute dismisses the dialog, then
 * either shows a success toast and finishes the screen, or makes resultView clickable again and
 * shows an error toast.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.DateFormats;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.TimeFormats;

final class SaveSettingsTask extends AsyncTask<Object, Void, Boolean> {

	/**
	 * the screen instance
	 */
	final GeneralSettingsScreen settingsScreen;
	
	/**
	 * progressDialog instance..
	 */
	ProgressDialog progressDialog;
	
	SaveSettingsTask(final GeneralSettingsScreen screen) {
		this.settingsScreen = screen;
	}

	/**
	 * save settings async
	 */
	@Override
	protected final Boolean doInBackground(final Object... settings) {
		//collect settings info...
		String currencyCode = this.settingsScreen.valueEdit.getText().toString();
		// The currency text is saved exactly as entered; an empty field saves an empty string.
		ReceiptPrinter.getInstance().updateItemName(16645, currencyCode);
		
		// Position 0 saves the grouping pattern 1,23,456.12 and position 1 saves 123,456.12; any
		// other position writes nothing, so the old stored value stays.
		switch (this.settingsScreen.numberSpinner.getSelectedItemPosition()) {
		case 0:
			ReceiptPrinter.getInstance().updateItemName(16663, "1,23,456.12");
			break;
		case 1:
			ReceiptPrinter.getInstance().updateItemName(16663, "123,456.12");
			break;
		default:
			break;
		}
		// Round-off positions 0 to 5 map straight to the strings 0 to 5, so position 3 saves 3;
		// any other position leaves the stored value unchanged.
		switch (this.settingsScreen.roundOffSpinner.getSelectedItemPosition()) {
		case 0:
			ReceiptPrinter.getInstance().updateItemName(16674, "0");
			break;
		case 1:
			ReceiptPrinter.getInstance().updateItemName(16674, "1");
			break;
		case 2:
			ReceiptPrinter.getInstance().updateItemName(16674, "2");
			break;
		case 3:
			ReceiptPrinter.getInstance().updateItemName(16674, "3");
			break;
		case 4:
			ReceiptPrinter.getInstance().updateItemName(16674, "4");
			break;
		case 5:
			ReceiptPrinter.getInstance().updateItemName(16674, "5");
			break;
		default:
			break;
		}

		// Each access option saves its flag as true or false, and turning an option off also
		// writes null to its stored code (4355 here, 4375 for option two). Re-enabling the option
		// later therefore fails AccessCodeClickListener's check until a code is set again.
		if ((this.settingsScreen.optionOneCheck).isChecked()) {
			ReceiptPrinter.getInstance().updateItemName(8462, "true");
		} else {
			ReceiptPrinter.getInstance().updateItemName(8462, "false");
			ReceiptPrinter.getInstance().updateItemName(4355, null);
		}

		if ((this.settingsScreen.optionTwoCheck).isChecked()) {
			ReceiptPrinter.getInstance().updateItemName(8506, "true");
		} else {
			ReceiptPrinter.getInstance().updateItemName(8506, "false");
			ReceiptPrinter.getInstance().updateItemName(4375, null);
		}

		//save date format..
		ReceiptPrinter.getInstance().updateItemName(16660, DateFormats.dateFormats[settingsScreen.dateSpinner.getSelectedItemPosition()]);
		// Date and time formats are looked up by spinner position in DateFormats.dateFormats and
		// TimeFormats.timeFormats, so each spinner's entries must line up index for index with its
		// array.
		ReceiptPrinter.getInstance().updateItemName(16661, TimeFormats.timeFormats[settingsScreen.timeSpinner.getSelectedItemPosition()]);
		// Key 16659 stores the chosen date and time formats joined by one space, so it always
		// matches the two separate keys written just above.
		ReceiptPrinter.getInstance().updateItemName(16659,
				DateFormats.dateFormats[settingsScreen.dateSpinner.getSelectedItemPosition()] + " "
						+ TimeFormats.timeFormats[settingsScreen.timeSpinner.getSelectedItemPosition()]);

		return true;
	}

	/**
	 * display result
	 */
	@Override
	protected final void onPostExecute(final Boolean result) {
		if(this.progressDialog != null){
			this.progressDialog.dismiss();
		}
		// The success branch finishes the screen right after the toast; the other branch sets
		// resultView clickable again, undoing the setClickable(false) from
		// AccessCodeClickListener, so the user can retry.
		if(result){
			ReceiptPrinter.getInstance().showLongToast(this.settingsScreen, "Changes saved successfully.");
			this.settingsScreen.finish();
		} else {
			this.settingsScreen.resultView.setClickable(true);
			ReceiptPrinter.getInstance().showLongToast(this.settingsScreen, "Error while saving.");
		}
	}
	
	/**
	 * called to show progress dialog 
	 */
	@Override
	protected final void onPreExecute(){
		// Runs on the UI thread before doInBackground, and the dialog is kept in the field so
		// onPostExecute can dismiss it.
		this.progressDialog = ProgressDialog.show(this.settingsScreen, null, "Please wait while changes being saved...");
	}
}
