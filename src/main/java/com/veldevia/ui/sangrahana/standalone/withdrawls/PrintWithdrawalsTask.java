/*
 * Exports the list screen's transactions to a workbook in a Print folder in the background, then
 * reports the location and opens the file. The steps run in AsyncTask order. The progress dialog
 * comes first, then the export off the main thread. On the main thread again, the dialog is
 * dismissed, a message dialog is shown, and DocumentHelper.openExcel is called with the fileName
 * set during the export.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PrintWithdrawalsTask extends AsyncTask {
	final DepositListScreen screen;
	private ProgressDialog progressDialog;
	String path, fileName;
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Exporting Withdrawals & receipts please wait...");
	}
	
	protected final Object doInBackground(Object... params) {
		// The folder is store path/Withdrawals/<resource folder>/Print, joined with the platform
		// separator.
		path = DocumentHelper.getStorePath(screen) + File.separator + "Withdrawals" + File.separator + (screen.getString(2131099926)) + File.separator + "Print";
		fileName = ReportExporter.exportWorkbook(screen, screen.transactions, path, "_withdrawals", false, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), "Withdrawals");
		return null;
	}
	
	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		// The message and the file opened below use the name the exporter wrote.
		builder.setMessage(String.valueOf(screen.getString(2131099900)) + " " + path + " with file name " + fileName);
		builder.setNeutralButton("OK", new PrintDoneClickListener(this));
		builder.show();
		
		// This is path without its store-path prefix, built from the same pieces, so the two
		// strings must be changed together.
		String directory = "Withdrawals" + File.separator + (screen.getString(2131099926)) + File.separator + "Print";
		
		// The file is opened right after the dialog is shown, without waiting for OK.
		DocumentHelper.openExcel(screen, directory, fileName);
	}

	PrintWithdrawalsTask(DepositListScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored, and the screen is passed on to the other constructor.
	 */
	PrintWithdrawalsTask(DepositListScreen screen, byte unused) {
		this(screen);
	}
}
