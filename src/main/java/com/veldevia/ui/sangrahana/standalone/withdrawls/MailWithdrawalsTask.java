/*
 * Exports the list screen's transactions to a workbook in a Mail folder, off the main thread.
 * onPreExecute shows a progress dialog, doInBackground builds the folder path and runs
 * ReportExporter, and onPostExecute dismisses the progress dialog and reports where the file was
 * written. path and fileName are set in the background step and read afterwards in onPostExecute,
 * an order that AsyncTask guarantees.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class MailWithdrawalsTask extends AsyncTask {
	final DepositListScreen screen;
	/**
	 * Set in onPreExecute and dismissed in onPostExecute.
	 */
	private ProgressDialog progressDialog;
	String path, fileName;
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Exporting Withdrawals & receipts please wait...");
	}
	
	protected final Object doInBackground(Object... params) {
		// The path joins the store path, Withdrawals, a folder named by a string resource and Mail
		// with the platform separator, giving store/Withdrawals/<resource>/Mail.
		path = DocumentHelper.getStorePath(screen) + File.separator + "Withdrawals" + File.separator + (screen.getString(2131099926)) + File.separator + "Mail";
		// The "_Withdrawals_" suffix and true flag differ from the print task's "_withdrawals" and
		// false.
		fileName = ReportExporter.exportWorkbook(screen, screen.transactions, path, "_Withdrawals_", true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), "Withdrawals");
		// No result is passed on, so onPostExecute reads the path and fileName fields instead.
		return null;
	}
	
	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		// The message joins a resource string, the folder and the returned file name.
		builder.setMessage(String.valueOf(screen.getString(2131099900)) + " " + path + " with file name " + fileName);
		builder.setNeutralButton("OK", new MailDoneClickListener(this));
		builder.show();
	}

	MailWithdrawalsTask(DepositListScreen screen) {
		this.screen = screen;
	}

	/**
	 * The byte argument is ignored, and the screen is passed on to the other constructor.
	 */
	MailWithdrawalsTask(DepositListScreen screen, byte unused) {
		this(screen);
	}
}
