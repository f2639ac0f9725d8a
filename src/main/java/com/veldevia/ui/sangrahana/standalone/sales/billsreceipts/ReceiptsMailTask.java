/*
 * Writes the day's receipts to a mail report off the UI thread, then tells the user the folder and
 * file name. onPreExecute shows a progress dialog. doInBackground builds the Mail folder and calls
 * the exporter with request code 1025, the boolean argument true and the owner's zone.
 * onPostExecute dismisses the progress dialog and shows the result. path and fileName pass from
 * the background step to the result step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class ReceiptsMailTask extends AsyncTask {

	protected final Object doInBackground(Object... params) {
		ReceiptPrinter pu;
		path = DocumentHelper.getStorePath(this.receiptsView) + File.separator + "Reports" + File.separator
				+ this.receiptsView.getString(R.string.RECEIPTS) + File.separator + "Mail";

		// Unlike the export task, the suffix is the fixed _detail_ with no timestamp, so repeated
		// mail exports pass the same suffix. getOwnerTycoon must return a non-null owner for
		// getZone to be read.
		fileName = ReportExporter.exportReceipts(this.receiptsView, this.receiptsView.receiptsByDate, 1025, path, "_detail_", true, 
				(pu = ReceiptPrinter.getInstance()).getOwnerTycoon(this.receiptsView).getZone());
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.receiptsView);
		builder.setTitle(this.receiptsView.getTitle().toString());
		// The name is the one the exporter wrote.
		builder
				.setMessage(this.receiptsView
						.getString(R.string.File_Saved_To)
						+ " "
						+ path
						+ " with file name "
						+ fileName);

		builder.setNeutralButton("OK", new ReceiptsMailDoneClickListener(this));
		builder.show();
	}

	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(
				this.receiptsView,
				"",
				"Exporting Receipts Detail Please wait...");
	}

	ReceiptsMailTask(ReceiptsListView receiptsView) {
		this.receiptsView = receiptsView;
	}

	/**
	 * Set in onPreExecute on the UI thread; the null check in onPostExecute covers a task whose
	 * pre-step did not run.
	 */
	private ProgressDialog progressDialog;

	final ReceiptsListView receiptsView;

	String path, fileName;
}
