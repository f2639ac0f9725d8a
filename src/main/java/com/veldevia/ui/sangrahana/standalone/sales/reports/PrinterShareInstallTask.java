/*
 * Exports the sales report for the activity's date range into the Miscellaneous folder of the
 * store path, then hands the file to an external viewer package if it is installed. doInBackground
 * writes the file and records its name in fileName. onPostExecute then either opens that file with
 * a VIEW intent restricted to the package, or shows a prompt whose buttons go to the install and
 * cancel listeners.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PrinterShareInstallTask extends AsyncTask {
	@Override
	protected final Object doInBackground(Object... params) {
		final String outputDir = DocumentHelper.getStorePath(reports)
				+ File.separator + "Miscellaneous";
		// Request code 1025 is passed with false and two null arguments; the returned name is what
		// onPostExecute later resolves under Miscellaneous.
		fileName = ReportExporter.exportSalesReport(reports, 1025, outputDir,
				reports.fromDate, reports.toDate, false, null, null);
		return null;
	}

	/**
	 * Starts as an empty string and is replaced by the exporter's result before onPostExecute
	 * reads it.
	 */
	String fileName = "";
	final AllSalesReports reports;

	private PrinterShareInstallTask(final AllSalesReports reports) {
		super();
		this.reports = reports;
	}

	PrinterShareInstallTask(final AllSalesReports reports, final byte marker) {
		this(reports);
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void)result);
		final boolean installed = ReceiptPrinter.isPackageInstalled(reports,
				"com.torrofen.printershare");
		if (installed) {
			final File excel = DocumentHelper.getFile(reports,
					"Miscellaneous", fileName);
			final Intent intent = new Intent("android.intent.action.VIEW");
			intent.setPackage("com.torrofen.printershare");
			// The MIME type tells the viewer to treat the file as an Excel spreadsheet.
			intent.setDataAndType(Uri.fromFile(excel), "application/vnd.ms-excel");
			reports.startActivity(intent);
		} else {
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					reports);
			builder.setTitle("PrinterShare - Not Installed");
			builder.setMessage(reports.getString(2131099869));
			builder.setPositiveButton("Yes,install now",
					new PrinterShareInstallListener(this))
					.setNegativeButton("No,not now",
							new PrinterShareCancelListener(this));
			// Not cancelable, so the prompt closes only through one of its two buttons.
			builder.setCancelable(false);
			builder.show();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
