package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Task responsible for adding a new tax registration
 *
 */
final class TaxRegistrationAddTask extends AsyncTask<Object, Integer, Boolean>{
	
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
	 */
	ProgressDialog progressDialog;
	/** holds on to the taxRegAddScreen object to which this task object belongs */
	final TaxRegistrationAddScreen screen;
	
	TaxRegistrationAddTask(TaxRegistrationAddScreen taxRegAddScreen) {
		this.screen = taxRegAddScreen;
	}

	/**
	 * The byte argument is ignored; this only delegates to the private constructor.
	 */
	TaxRegistrationAddTask(TaxRegistrationAddScreen taxRegAddScreen, byte unused) {
		this(taxRegAddScreen);
	}
	
    @Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, null, "Please wait while saving...");
	}

	@Override
	protected final Boolean doInBackground(Object... params) {
		return saveRegistration();
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
		// Unboxes the result; saveRegistration returns only true or false, never null.
		if (result == true) {
			ReceiptPrinter.getInstance().showShortToast(this.screen,
					"Tax Registration Added Successfully.");
			screen.setResult(Activity.RESULT_OK);
			screen.finish();
		} else {
			// Makes the pending view clickable again so the user can retry after a failed save.
			screen.pendingView.setClickable(true);
			ReceiptPrinter.getInstance().showShortToast(this.screen,
					"Error while saving.");
		}
	}
	
	/**
	 * Method for adding new registration.
	 * Retrieves the data from the view and inserts in to the database
	 * @return true if the record has been inserted successfully, otherwise false
	 */
	private Boolean saveRegistration() {
		// Runs on the background thread and reads the input views' text from there.
		TradeRecord tax = new TradeRecord();
		// The reference is the current epoch milliseconds as a decimal string, so two saves in the
		// same millisecond get the same reference.
		tax.setReference(System.currentTimeMillis() + "");
		tax.setCategory(screen.taxIdInput.getText().toString());
		tax.setStatus(screen.nameInput.getText().toString());
		tax.setOwner(screen.displayNameInput.getText().toString());

		// Only DbException is caught; false keeps the screen open with an error toast.
		try {
			DataManager.getInstance().getDatabase()
					.insertRecord(28, tax);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
