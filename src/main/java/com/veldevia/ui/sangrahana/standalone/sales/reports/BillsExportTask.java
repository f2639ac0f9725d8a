/*
 * Runs a bill export off the UI thread. onPreExecute shows a progress dialog, and doInBackground
 * takes an action code and an export root, builds the file name and a per-action folder under
 * Reports, then writes screen.bills through ReportExporter. onPostExecute dismisses the dialog and
 * either reports where the file went or opens it for viewing. The codes 1024, 1025 and 1026 are
 * the request codes chosen in ExportActionsDialogListener. reportPath and s are written in the
 * background phase and read in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

final class BillsExportTask extends AsyncTask {
	private String exportRoot;
	/**
	 * reportPath stays null for any code other than the three handled ones; s holds the exported
	 * file name.
	 */
	private String reportPath = null, s;
	final ClientSalesBillsScreen screen;
	private ProgressDialog progressDialog;
	
	BillsExportTask(ClientSalesBillsScreen screen) {
		this.screen = screen;
	}
	
	/**
	 * unused is ignored. This overload is the package-visible way to create the task.
	 */
	BillsExportTask(ClientSalesBillsScreen screen, byte unused) {
		this(screen);
	}
	

	/**
	 * Expects strings[0] to be the action code as decimal text and strings[1] the root directory,
	 * and the cast needs the caller to pass an actual String array. For code 1024 and root
	 * "/sdcard" the folder is /sdcard/Reports/<string resource>/Export.
	 */
	protected final Object doInBackground(Object...strings) {
		String[] strings1 = (String[])strings;
		exportRoot = strings1[1];
		// The file is named from the current user id, setting 16640 and tycoonName, shaped
		// <id>_<setting>_bills_<name>.xls.
		s = ReceiptPrinter.getInstance().sanitizeFileName((new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName()))).append("_").append(ReceiptPrinter.getInstance().getSetting(screen, 16640)).append("_bills_").append(screen.tycoonName).append(".xls").toString()); 
		// parseInt throws NumberFormatException on non-numeric text, which ends the background
		// work with an exception.
		switch (Integer.parseInt(strings1[0])) {
		case 1024:
			reportPath = (new StringBuilder(String.valueOf(exportRoot))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(2131099955)).append(File.separator).append("Export").toString();
			ReportExporter.exportBills(screen, screen.bills, 1024, reportPath, s, false, null, null, null);
			break;
			
		case 1025:
			reportPath = (new StringBuilder(String.valueOf(exportRoot))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(2131099955)).append(File.separator).append("Mail").toString();
			// Only the mail variant passes true, the support account's email, and a subject and
			// body built from tycoonName.
			ReportExporter.exportBills(screen, screen.bills, 1025, reportPath, s, true, ReceiptPrinter.getInstance().getSupportTycoon(screen).getEmail(), (new StringBuilder("Pending Bills - ")).append(screen.tycoonName).toString(), (new StringBuilder("Pending Bills   - ")).append(screen.tycoonName).toString());
			break;
			
		case 1026:
			reportPath = (new StringBuilder(String.valueOf(exportRoot))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(2131099955)).append(File.separator).append("Print").toString();
			ReportExporter.exportBills(screen, screen.bills, 1026, reportPath, s, false, null, null, null);
			break;
		}
		// The same code is returned so onPostExecute can choose its follow-up.
		return Integer.parseInt(strings1[0]);
	}

	protected final void onPostExecute(Object result) {
		Integer integer = (Integer) result;
		if (progressDialog != null)
			progressDialog.dismiss();
		switch ((int)integer) {
		default:
			break;

		// Export and mail share one confirmation dialog naming the folder and file.
		case 1024:
		case 1025:
			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
			builder.setMessage((new StringBuilder("File Exported Sucessfully to ")).append(reportPath).append(" with file name ").append(s).toString());
			builder.setNeutralButton("Ok", new ExportDialogCancelListener(this));
			builder.show();
			break;

		case 1026:
			// Folder relative to the export root, handed to DocumentHelper.openExcel with the file
			// name built in doInBackground.
			String s1 = (new StringBuilder("Reports")).append(File.separator).append(screen.getString(2131099955)).append(File.separator).append("Print").toString();
			DocumentHelper.openExcel(screen, s1, s);
			break;
		}
	}

	/**
	 * Runs on the UI thread before doInBackground; the dialog is kept so onPostExecute can dismiss
	 * it.
	 */
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Exporting Pending bills please wait...");
	}
}
