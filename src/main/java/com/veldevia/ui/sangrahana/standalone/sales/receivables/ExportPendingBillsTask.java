/*
 * Runs the same background export as DeletePendingBillsTask, except that it writes to a Mail
 * folder and passes the code 1025, the flag true, the owner's zone and a fixed subject text.
 * onPreExecute shows a progress dialog, doInBackground builds the path and calls
 * ReportExporter.exportBills, and onPostExecute reports the folder and the returned file name.
 * filePath and fileName are set only by the background step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class ExportPendingBillsTask extends AsyncTask {

	private ProgressDialog progressDialog;
	String filePath, fileName;
	final SalesPendingBills screen;

	protected final Object doInBackground(Object params[]) {

		// The path is the store path, Reports, a string resource and Mail, joined with
		// File.separator.
		filePath = (new StringBuilder(String
				.valueOf(DocumentHelper.getStorePath(screen))))
				.append(File.separator).append("Reports")
				.append(File.separator).append(screen.getString(0x7f060118))
				.append(File.separator).append("Mail").toString();
		// Without the date filter the range arguments are the text All; with it they are fromDate
		// and toDate formatted by ReceiptPrinter. Both branches pass the zone of getOwnerTycoon,
		// so that call runs during every export.
		if (!screen.dateFilterActive)
			fileName = ReportExporter
					.exportBills(screen,
							screen.bills,
							"All",
							"All",
							null,
							1025,
							filePath,
							"pending_",
							true,
							ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(),
							"Pending Bills - All");
		else
			fileName = ReportExporter
					.exportBills(screen,
							screen.bills,
							ReceiptPrinter.getInstance().formatDate(
									screen, screen.fromDate),
							ReceiptPrinter.getInstance().formatDate(
									screen, screen.toDate),
							null,
							1025,
							filePath,
							"pending_",
							true,
							ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(),
							"Pending Bills - All");
		return 0;
	}

	protected final void onPostExecute(Object result) {

		// The progress dialog is closed before the result dialog appears.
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
		builder.setNeutralButton("OK", new ExportOkListener(this));
		builder.show();
	}

	protected final void onPreExecute() {

		progressDialog = ProgressDialog.show(screen, "",
				"Exporting Bills Detail Please wait...");
	}

	private ExportPendingBillsTask(final SalesPendingBills screen) {

		this.screen = screen;
	}

	ExportPendingBillsTask(final SalesPendingBills screen,
			final byte marker) {

		this(screen);
	}
}
