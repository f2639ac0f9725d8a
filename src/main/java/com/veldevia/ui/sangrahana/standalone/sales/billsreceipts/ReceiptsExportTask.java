package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

/**
 * Writes the day's receipts to Reports/<RECEIPTS>/Export off the UI thread, then reports where the
 * file went.
 */
final class ReceiptsExportTask extends AsyncTask {

	protected final Object doInBackground(Object... params) {
		// path is set here on the worker thread and read in onPostExecute, which always runs after
		// this method returns.
		path = DocumentHelper.getStorePath(this.receiptsView) + File.separator + "Reports" + File.separator
				+ this.receiptsView.getString(R.string.RECEIPTS) + File.separator + "Export";
		// Reads receiptsByDate, which startActivityForResult fills just before this task starts.
		ReportExporter.exportReceipts(this.receiptsView, this.receiptsView.receiptsByDate, 1026, path, "_" + stamp, false, null);
		return 0;
	}

	protected final void onPostExecute(Object result) {
		// The progress dialog from onPreExecute is closed first, before the result dialog is
		// shown.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.receiptsView);
		builder.setTitle(this.receiptsView.getTitle().toString());

		ReceiptPrinter pu = ReceiptPrinter.getInstance();
		// The shown name includes the timestamp the file was written with. For example, user code
		// 42 and setting "S1" give "42_S1_receipts_<timestamp>.xls".
		builder
				.setMessage(this.receiptsView
						.getString(R.string.File_Saved_To)
						+ " "
						+ path
						+ " with file name "
						+ pu.getOwnerTycoon(this.receiptsView).getDisplayName()
						+ "_"
						+ pu.getSetting(this.receiptsView, 16640)
						+ "_receipts_"
						+ stamp
						+ ".xls");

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

	String path;

	final String stamp = DocumentHelper.formatTimestamp(System.currentTimeMillis());
}
