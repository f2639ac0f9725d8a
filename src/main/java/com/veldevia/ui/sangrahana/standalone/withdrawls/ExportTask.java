/*
 * Exports the screen's transactions to a report file on a background thread while a progress
 * dialog is shown, then tells the user where the file went. onPreExecute opens the dialog.
 * doInBackground builds the export folder and calls the report exporter with the owner's zone.
 * onPostExecute closes the dialog and shows the folder and the returned file name.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;

final 
class ExportTask extends AsyncTask {
	 private ProgressDialog progressDialog;
	 /**
	  * Both values are written in doInBackground and read in onPostExecute; AsyncTask runs these
	  * steps in that order, so they are set before the message is built.
	  */
	 String exportPath, fileName;
	final DepositListScreen screen;
	ExportTask(DepositListScreen depositslistscreen) {
		screen =depositslistscreen;
		
	}
		@Override
		protected final void onPreExecute() {
			progressDialog = ProgressDialog.show(screen, "",
					"Exporting Withdrawals & receipts please wait...");
		}

		@Override
		protected final Object doInBackground(Object... args) {

			SimpleDateFormat sdfHeader = new SimpleDateFormat("dd MMM yy");
			// The folder is the store path followed by Withdrawals, the configured report download
			// path and Export, joined with the platform separator.
			exportPath = DocumentHelper.getStorePath(screen)
					+ File.separator + "Withdrawals"+File.separator+ screen.getString(R.string.export_report_download_path) + File.separator+ "Export";
			fileName = ReportExporter.exportReport(screen,
					screen.transactions,exportPath,
					 "_Withdrawals_",
					false, ReceiptPrinter.getInstance()
					.getOwnerTycoon(screen).getZone(),
					"Withdrawals");
			return null;
		}

		@Override
		protected final void onPostExecute(Object result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// The message ends with the name the exporter wrote.
			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
			builder.setTitle(screen.getTitle().toString());
			builder.setMessage(screen.getString(R.string.manual_reports_download)+ " "+ exportPath  + " with file name " + fileName);

			builder.setNeutralButton("OK", new NoOpClickListener(this));
			builder.show();
		}	
}
