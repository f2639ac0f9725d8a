/*
 * Saves a new tax scheme from the AddTaxScheme form off the UI thread. onPreExecute shows a
 * progress dialog, and doInBackground builds a TradeRecord from the screen's fields and inserts it
 * with record type 29. onPostExecute then dismisses the dialog. On success it toasts, sets
 * RESULT_OK and finishes the screen; on failure it re-enables the save view kept in pendingView.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

final class AddTaxSchemeTask extends AsyncTask {

	AddTaxSchemeTask(AddTaxScheme addtaxscheme) {
		super();
		screen = addtaxscheme;
	}

	AddTaxSchemeTask(AddTaxScheme addtaxscheme, byte unused) {
		this(addtaxscheme);
	}

	@Override
	protected final void onPreExecute() {
		 progressDialog = ProgressDialog.show(screen, null,
			"Please wait while saving...");
		 
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return createTaxScheme();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		// The cast holds because createTaxScheme returns a Boolean whenever doInBackground
		// completes.
		Boolean boolean1 = (Boolean) obj;
		if (progressDialog != null)
			progressDialog.dismiss();
		if (boolean1.booleanValue()) {
			com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance().showShortToast(screen,
							"Tax Scheme created successfully.");
			// RESULT_OK tells the caller a scheme was added.
			screen.setResult(Activity.RESULT_OK);
			screen.finish();
		} else {
			// The save listener disabled this view before the save began; re-enabling it lets the
			// user try again.
			screen.pendingView.setClickable(true);
		}
	}

	private Boolean createTaxScheme() {
		TradeRecord traderecord = new TradeRecord();
		// The current time in milliseconds, written as decimal text, becomes the new record's
		// title.
		traderecord.setTitle(new StringBuilder(String.valueOf(System
				.currentTimeMillis())).toString());
		traderecord.setLabel(screen.nameInput.getText().toString());
		traderecord.setAmount(Float.parseFloat(screen.rateInput.getText()
				.toString()));

			// The validity range is kept in the timestamps: the end of the to day goes in the
			// updated time and the start of the from day in the created time. TaxSchemeListAdapter
			// reads them back the same way.
			traderecord.setUpdatedTime(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance().endOfDayMillis(screen.toMillis));
		traderecord
				.setCreatedTime(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
						.getInstance().startOfDayMillis(screen.fromMillis));

		traderecord.setRemarks(screen.taxRegDbId);
		// The checkbox state becomes the active flag. The toggle listeners hide the date fields
		// while it is checked.
		traderecord.setActive(screen.defaultCheckBox.isChecked());

		try {
			DataManager.getInstance().getDatabase()
					.insertRecord(29, traderecord);
		} catch (Exception exception) {
			((Exception) (exception)).printStackTrace();
			return Boolean.valueOf(false);
		}
		return Boolean.valueOf(true);
	}

	
	ProgressDialog progressDialog;
	final AddTaxScheme screen;
}
