/*
 * Exports the receipts loaded by ReceiptsListView to a report file off the UI thread, then tells
 * the user where the file went. onPreExecute shows a progress dialog. doInBackground builds the
 * Export folder and calls the exporter. onPostExecute dismisses the progress dialog and shows the
 * folder and file name. path and fileName pass from the background step to the result step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class ReceiptsExportTask extends AsyncTask {

	protected final Object doInBackground(Object... params) {
		path = DocumentHelper.getStorePath(this.receiptsView) + File.separator + "Reports" + File.separator
				+ this.receiptsView.getString(R.string.RECEIPTS) + File.separator + "Export";
		// receiptsByDate is filled by ReceiptsListView.startActivityForResult just before this
		// task starts; if that query failed, the list holds an earlier result or null.
		fileName = ReportExporter.exportReceipts(this.receiptsView, this.receiptsView.receiptsByDate, 1026, path, "_" + stamp, false, null);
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

		builder.setNeutralButton("OK", new ReceiptsExportDoneClickListener(this));
		builder.show();
	}

	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(
				this.receiptsView,
				"",
				"Exporting Receipts Detail Please wait...");
	}

	ReceiptsExportTask(ReceiptsListView receiptsView) {
		this.receiptsView = receiptsView;
	}

	private ProgressDialog progressDialog;

	final ReceiptsListView receiptsView;

	String path, fileName;

	/**
	 * Fixed when the task object is built, so two exports of the same day get different suffixes
	 * only if their timestamps differ.
	 */
	final String stamp = DocumentHelper.formatTimestamp(System.currentTimeMillis());
}
