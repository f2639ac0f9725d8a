/*
 * Exports the bills held by a BillsListView to a report file off the UI thread, then tells the
 * user where the file went. onPreExecute shows a progress dialog. doInBackground builds the target
 * folder and calls the exporter. onPostExecute dismisses the progress dialog and shows a message
 * with the folder and file name. path and fileName are written in the background step and read in
 * the result step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class BillsExportTask extends AsyncTask {

	protected final Object doInBackground(Object... params) {
		// The folder is the store path followed by Reports, the localized receipts-for-bills name
		// and Export, each joined with the platform separator.
		path = DocumentHelper.getStorePath(this.billsView) + File.separator + "Reports" + File.separator
				+ this.billsView.getString(R.string.RECEIPTS_FOR_BILLS) + File.separator + "Export";
		fileName = ReportExporter.exportBills(this.billsView, this.billsView.bills,
				1026, path, "_" + stamp, false, null);
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.billsView);
		builder.setTitle(this.billsView.getTitle().toString());

		// The name is the one the exporter wrote.
		builder
				.setMessage(this.billsView
						.getString(2131099901)
						+ " "
						+ path
						+ " with file name "
						+ fileName);

		builder.setNeutralButton("OK", new BillsExportDoneClickListener(this));
		builder.show();
	}

	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(
				this.billsView,
				"",
				"Exporting Orders Detail Please wait...");
	}

	BillsExportTask(BillsListView billsView) {
		this.billsView = billsView;
	}

	private ProgressDialog progressDialog;

	final BillsListView billsView;

	String path, fileName;

	/**
	 * Fixed when the task object is built, so the suffix reflects when the export was requested
	 * rather than when the background step runs.
	 */
	final String stamp = DocumentHelper.formatTimestamp(System.currentTimeMillis());
}
