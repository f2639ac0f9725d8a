/*
 * Writes the EditTaxScheme form back to its record off the UI thread. onPreExecute shows a
 * progress dialog. doInBackground builds a TradeRecord and updates the type 29 record whose TAX_ID
 * matches the screen's taxId. onPostExecute dismisses the dialog, then on success toasts, sets
 * RESULT_OK and finishes the screen; on failure it re-enables the pending save view.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.TradeRecord;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

final class EditTaxSchemeTask extends AsyncTask {

	EditTaxSchemeTask(EditTaxScheme edittaxscheme) {
		super();
		screen = edittaxscheme;
	}

	EditTaxSchemeTask(EditTaxScheme edittaxscheme, byte unused) {
		this(edittaxscheme);
	}

	@Override
	protected final void onPreExecute() {
		 progressDialog = ProgressDialog.show(screen, null,
				"Please wait while saving...");
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return updateTaxScheme();
	}

	private Boolean updateTaxScheme() {
		TradeRecord traderecord = new TradeRecord();
		// The update names these five columns. The title and remarks that AddTaxSchemeTask sets on
		// insert are not among them.
		String columns[] = { "TAX_NAME", "PERCENTAGE", "VALID_FROM", "VALID_TO", "IS_ALWAYS" };
		traderecord.setLabel(screen.nameInput.getText().toString());
		traderecord.setAmount((float) Float.parseFloat(screen.rateInput
				.getText().toString()));

			// Same range encoding as when adding: the end of the to day goes in the updated time
			// and the start of the from day in the created time.
			traderecord.setUpdatedTime(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance().endOfDayMillis(screen.toMillis));
			traderecord
					.setCreatedTime(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
							.getInstance().startOfDayMillis(screen.fromMillis));
		
		traderecord.setActive(screen.defaultCheckBox.isChecked());
		try {
			CursorItemReader cursoritemreader = DataManager.getInstance()
					.getDatabase();
			com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance();
			// The where clause is "TAX_ID = " followed by taxId passed through
			// ReceiptPrinter.quote, so the update is limited to rows carrying this screen's id.
			cursoritemreader.updateRecord(
					29,
					columns,
					traderecord,
					(new StringBuilder("TAX_ID = ")).append(
							com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
									.quote(screen.taxId)).toString(),
					false);
		} catch (Exception exception) {
			((Exception) (exception)).printStackTrace();
			return Boolean.valueOf(false);
		}
		return Boolean.valueOf(true);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		// The cast holds because updateTaxScheme returns a Boolean whenever doInBackground
		// completes.
		Boolean boolean1 = (Boolean) obj;
		if (progressDialog != null)
			progressDialog.dismiss();
		if (boolean1.booleanValue()) {
			com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance().showShortToast(screen,
							"Changes saved successfully.");
			screen.setResult(Activity.RESULT_OK);
			screen.finish();
		} else {
			// EditTaxSchemeSaveClickListener disabled this view; making it clickable again lets
			// the user retry the save.
			screen.pendingView.setClickable(true);
		}
	}

	ProgressDialog progressDialog;
	final EditTaxScheme screen;
}
