/*
 * Exports the bills of a SalesPendingBills screen through ReportExporter on a background thread,
 * then tells the user where the output went. AsyncTask runs the steps in order: onPreExecute shows
 * a progress dialog, doInBackground builds the folder path and runs the export, and onPostExecute
 * dismisses the dialog and shows the folder and file name. filePath and fileName are written in
 * the background step and read only in onPostExecute, after that step has finished.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class DeletePendingBillsTask extends AsyncTask {

	private ProgressDialog progressDialog;
	String filePath, fileName;
	final SalesPendingBills screen;

	protected final Object doInBackground(Object params[]) {

		// The folder is the store path, then Reports, then a string resource, then Export;
		// File.separator keeps the separators right for the platform.
		filePath = (new StringBuilder(String
				.valueOf(DocumentHelper.getStorePath(screen))))
				.append(File.separator).append("Reports")
				.append(File.separator).append(screen.getString(0x7f060118))
				.append(File.separator).append("Export").toString();
		// With no date filter, the text All is passed for both range arguments; with the filter,
		// fromDate and toDate are formatted by ReceiptPrinter and passed instead.
		if (!screen.dateFilterActive)
			fileName = ReportExporter
					.exportBills(screen, screen.bills, "All", "All", null, 1024,
							filePath, "pending_", false,	null, null);
		else
			fileName = ReportExporter
					.exportBills(screen,
							screen.bills,
							ReceiptPrinter.getInstance().formatDate(
									screen, screen.fromDate), ReceiptPrinter.getInstance().formatDate(
									screen, screen.toDate), null,
							1024, filePath, "pending_", false, null, null);
		return 0;
	}

	protected final void onPostExecute(Object result) {

		// The progress dialog is dismissed before the result dialog is built, so the two are never
		// on screen together.
		if (progressDialog != null)
			progressDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(
				screen);
		builder.setTitle(screen.getTitle().toString());
		StringBuilder message = new StringBuilder(String
				.valueOf(screen.getString(0x7f0600fd)))
				.append(" ").append(filePath).append(" with file name ");
		// The file name in this message is the one the export call returned.
		builder.setMessage(message.append(fileName).toString());
		builder.setNeutralButton("OK", new DeleteOkListener(this));
		builder.show();
	}

	protected final void onPreExecute() {

		progressDialog = ProgressDialog.show(screen, "",
				"Exporting Bills Detail Please wait...");
	}

	private DeletePendingBillsTask(final SalesPendingBills screen) {

		this.screen = screen;
	}

	DeletePendingBillsTask(final SalesPendingBills screen,
			final byte marker) {

		this(screen);
	}
}
