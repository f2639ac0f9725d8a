/*
 * Exports the miscellaneous report in the background and then hands the resulting file to an
 * external printing app. The background step builds the folder path and stores the exported name
 * in pdfPath. The UI-thread step reads pdfPath once the export has finished. If the app is
 * missing, it asks the user whether to install it, wiring the two buttons to the install and
 * cancel listeners.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PrinterShareOpenTask extends AsyncTask 
{
	private PrinterShareOpenTask(MiscReportScreen _screen) {
		// pdfPath starts empty and is filled only by doInBackground. AsyncTask runs onPostExecute
		// after that, so the name is ready when it is read.
		pdfPath = "";
		screen = _screen;
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected Object doInBackground(Object aobj[]) {
		String basePath = DocumentHelper.getStorePath(screen);
		// With a store path of /s, the export folder becomes /s/Miscellaneous.
		basePath = (new StringBuilder(String.valueOf(basePath))).append(File.separator).append("Miscellaneous").toString();
		// The report covers the screen's fromTime to toTime range. The returned file name is kept
		// for the open step.
		pdfPath = ReportExporter.exportReport(screen, 1025, basePath, screen.fromTime, screen.toTime, false, null, null);
		return null;
	}

	@Override
	protected void onPostExecute(Object obj) {
		// The cast cannot fail because doInBackground always returns null.
		super.onPostExecute((Void)obj);
		if (ReceiptPrinter.isPackageInstalled(screen, "com.torrofen.printershare")) {
			// The file is looked up under the same folder name used at export time, together with
			// the stored name.
			File file = DocumentHelper.getFile(screen, "Miscellaneous", pdfPath);
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setPackage("com.torrofen.printershare");
			// The file is offered to the app with the spreadsheet MIME type.
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
			screen.startActivity(intent);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
	        builder.setTitle("PrinterShare - Not Installed");
	        builder.setMessage(screen.getString(R.string.msg_printershare_not_installed));
	        builder.setPositiveButton("Yes,install now", new PrinterShareInstallListener(this)).setNegativeButton("No,not now", new PrinterShareCancelListener(this));
	        // With cancel turned off, the back key cannot dismiss this prompt; the user has to
	        // choose one of its two buttons.
	        builder.setCancelable(false);
	        builder.show();
		}
	}
	
	String pdfPath;
	final MiscReportScreen screen;
	
	PrinterShareOpenTask(MiscReportScreen _screen, byte b0) {
		this(_screen);
	}
}
