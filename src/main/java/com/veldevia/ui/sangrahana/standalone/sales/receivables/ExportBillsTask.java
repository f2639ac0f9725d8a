/*
 * Exports the screen's bills to a spreadsheet off the UI thread. onPreExecute shows a progress
 * dialog, doInBackground builds the export folder and file name and writes screen.bills through
 * ReportExporter, and onPostExecute dismisses the dialog and reports where the file went.
 * exportPath and fileName are set in the background step and read afterwards, an order AsyncTask
 * keeps.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class ExportBillsTask extends AsyncTask {
	
	private ProgressDialog progressDialog;
	String exportPath;
	String fileName;
	final ClientSalesBillsListScreen screen;
	
	ExportBillsTask(ClientSalesBillsListScreen screen) {
		
		this.screen = screen;
	}
	
	/**
	 * The byte argument is ignored; this only delegates.
	 */
	ExportBillsTask(ClientSalesBillsListScreen screen, byte b) {
		this(screen);
	}
	
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Exporting Bills Detail " + "Please wait...");
	}
	
	protected final Object doInBackground(Object ... params) {		
		
		exportPath = DocumentHelper.getStorePath(screen) + File.separator + "Reports" + File.separator + screen.getString(2131099928) + File.separator + "Export";
		// The name joins tycoon id, setting 16640, a timestamp taken here and ".xls", then runs
		// through sanitizeFileName; the message shows it.
		fileName = ReceiptPrinter.getInstance().sanitizeFileName((String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getTycoonId()) + "_" +ReceiptPrinter.getInstance().getSetting(screen, 16640) + "_bills_" + DocumentHelper.formatTimestamp(System.currentTimeMillis()) + ".xls"));
		// The full screen.bills list is exported, not the search-filtered buffer.
		ReportExporter.exportClientReport(screen, screen.bills, 1024, exportPath, fileName, false, null, null);
		// onPostExecute does not use the returned value.
		return 0;
	}
	
	protected final void onPostExecute(Object response) {
		if (progressDialog != null)
			progressDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		builder.setMessage(screen.getString(2131099901).toString() +  " " + exportPath + " with file name " + fileName);
		builder.setNeutralButton("OK", new SalesReceivableNoOpClickListener(this));
		builder.show();
	}
}
