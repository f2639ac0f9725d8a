package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * The asynctask responsible for saving any changes done to a tax registration
 *
 */
final class TaxRegistrationUpdateTask extends AsyncTask<Object, Integer, Boolean>{
	
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
	 */
	ProgressDialog progressDialog;
	/** holds on to the taxRegEdit object to which this task object belongs */
	final TaxRegistrationEdit edit;
	
	TaxRegistrationUpdateTask(TaxRegistrationEdit taxRegistrationEdit) {
		this.edit = taxRegistrationEdit;
	}

	TaxRegistrationUpdateTask(TaxRegistrationEdit taxRegistrationEdit, byte unused) {
		this(taxRegistrationEdit);
	}
	
	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(edit, null, "Please wait while changes being saved...");
	}

	@Override
	protected final Boolean doInBackground(Object... params) {
		return saveChanges();
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
		// Unboxes the result; saveChanges returns only true or false, never null.
		if (result == true) {
			ReceiptPrinter.getInstance().showShortToast(this.edit,
					"Changes Saved Successfully.");
			edit.setResult(Activity.RESULT_OK);
			edit.finish();
		} else {
			// Lets the user tap save again after a failure.
			edit.pendingView.setClickable(true);
			ReceiptPrinter.getInstance().showShortToast(this.edit,
					"Error while saving.");
		}
	}
	
	/**
	 * Method for saving the changes the user has done to details of a tax registration
	 * @return true if the changes are saved successfully, false otherwise.
	 */
	private Boolean saveChanges() {
		TradeRecord product = new TradeRecord();
		// Only the display name is filled in, matching the single column listed below.
		product.setOwner(edit.displayNameInput.getText().toString());

		// DISPLAY_NAME is the only column passed to the update.
		String[] cols = { "DISPLAY_NAME" };

		try {
			CursorItemReader database = DataManager.getInstance()
					.getDatabase();
			// The row is chosen by ID equal to regId passed through quote().
			database
					.updateRecord(28, cols,
							product,
							"ID = "
									+ ReceiptPrinter.getInstance().quote(edit.regId),
							false);
		} catch (Exception e) {
			// Any exception, including runtime ones, is reported as a failed save.
			e.printStackTrace();
			return false;
		}

		return true;
	}
}
