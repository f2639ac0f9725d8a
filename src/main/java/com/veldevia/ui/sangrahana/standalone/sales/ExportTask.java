/*
 * Exports the listed sales rows to report files off the main thread. onPreExecute shows a progress
 * dialog. doInBackground reads an action code and a base folder from its string arguments, writes
 * one or two files through ReportExporter and returns the code. onPostExecute closes the dialog
 * and, by that code, either reports where the file went or opens the print sheet. The path and
 * fileName fields carry the last write's folder and name from the background step to the result
 * step.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

final class ExportTask extends AsyncTask {

	/**
	 * Set in onPreExecute and read in onPostExecute; AsyncTask runs both on the main thread.
	 */
	private ProgressDialog progressDialog;
	final Activity transactions;
	// a copy of the rows the screen lists: the screen clears its list when it reloads on the result
	final ArrayList rows;
	String dateStamp;
	/**
	 * Written by doInBackground and read by onPostExecute. The print case does not store the
	 * returned names, because onPostExecute builds its own print file name.
	 */
	String basePath, path, fileName;
	/**
	 * The pattern joins day, month and two-digit year with underscores, so the stamp can go
	 * straight into folder and file names.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MM_yy");

	/** A tab of the day's collections (all, cash or cheque), the rows it lists and its date. */
	ExportTask(final Activity transactions, final ArrayList rows, final long date) {
		this.transactions = transactions;
		this.rows = new ArrayList(rows);
		// The stamp is fixed at construction from the date, so later date changes do not
		// affect this task.
		this.dateStamp = this.dateFormat.format(new Date(date));
	}

	/**
	 * Uses the screen's own row list and transaction date; the byte argument is ignored and only
	 * tells this constructor apart from the other.
	 */
	ExportTask(final AllSalesTransactions transactions, final byte b) {
		this(transactions, transactions.transactions, transactions.transactionDate);
	}

	/**
	 * 
	 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected final Object doInBackground(final Object... params) {
		// params[1] is the base folder and params[0] is the action code as decimal text;
		// Integer.parseInt throws NumberFormatException if that text is not a number.
		this.basePath = ((String[]) params)[1];
		switch (Integer.parseInt(((String[]) params)[0])) {
		// Export
		case 1024:
			// Export writes one file under base/Reports/<transactions label>/Export and keeps the
			// returned name for the result message.
			path = this.basePath + File.separator + "Reports" + File.separator
					+ this.transactions.getString(R.string.transactions)
					+ File.separator + "Export";
			fileName = ReportExporter.export(this.transactions,
					this.rows,
					1024, path, this.dateStamp,
					false, null, null, "Payments  - " + this.dateStamp);
			break;
		// Mail
		case 1025:
			path = this.basePath + File.separator + "Reports" + File.separator
					+ this.transactions.getString(R.string.transactions)
					+ File.separator + "Export";
			// Mail first writes the same export file, then a second copy under the Mail folder
			// with the flag set, the owner's zone and a subject line, so path and fileName end up
			// naming the mailed copy.
			fileName = ReportExporter.export(this.transactions,
					this.rows,
					1024, path, this.dateStamp,
					false, null, null, "Payments  - " + this.dateStamp);
			path = this.basePath + File.separator + "Reports" + File.separator
					+ this.transactions.getString(R.string.transactions)
					+ File.separator + "Mail";
			ReceiptPrinter.getInstance();
			fileName = ReportExporter.export(
					this.transactions,
					this.rows,
					1025,
					path,
					this.dateStamp,
					true,
					ReceiptPrinter.getOwnerTycoon(this.transactions).getZone(),
					"Payments - " + this.dateStamp, "Payments  -  "
							+ this.dateStamp);
			break;
		// Print
		case 1026:
			path = this.basePath + File.separator + "Reports" + File.separator
					+ this.transactions.getString(R.string.transactions)
					+ File.separator + "Export";
			// Print writes the export copy and then a print copy under the Print folder. The
			// returned names are dropped, because onPostExecute rebuilds the print file name.
			ReportExporter.export(this.transactions,
					this.rows,
					1024, path, this.dateStamp,
					false, null, null, "Payments  - " + this.dateStamp);
			path = this.basePath + File.separator + "Reports" + File.separator
					+ this.transactions.getString(R.string.transactions)
					+ File.separator + "Print";
			ReportExporter.export(this.transactions,
					this.rows,
					1026, path,
					this.dateStamp, false, null, null, "Payments  - "
							+ this.dateStamp);

			break;
		}
		// Returns the parsed code, so a code other than 1024 to 1026 writes nothing and
		// onPostExecute only closes the progress dialog.
		return Integer.parseInt(((String[]) params)[0]);
	}

	/**
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(final Object result) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		switch (((Integer) result)) {
		case 1024:
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					this.transactions);
			// The message shows the folder and the name the last export wrote.
			builder.setMessage(this.transactions
					.getString(R.string.transactionsexportedtomessage)
					+ " "
					+ this.path
					+ " with file name "
					+ this.fileName);
			builder.setNeutralButton("OK", new ExportResultOkListener(this));
			builder.show();
			break;
		case 1025:
			final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
					this.transactions);
			// Mail shows the same message as export, naming the mailed copy.
			dialogBuilder.setMessage(this.transactions
					.getString(R.string.transactionsexportedtomessage)
					+ " "
					+ this.path
					+ " with file name "
					+ this.fileName);
			dialogBuilder
					.setNeutralButton("OK", new ExportResultOkListener(this));
			dialogBuilder.show();
			break;
		case 1026:
			// Joins the owner display name, setting 16640, _transactions_, the stamp and .xls;
			// with display name Shop and setting value A this gives
			// Shop_A_transactions_<stamp>.xls before sanitizing.
			final StringBuilder fileNameBuilder = new StringBuilder(
					String.valueOf(ReceiptPrinter.getInstance()
							.getOwnerTycoon(this.transactions).getDisplayName()))
					.append("_")
					.append(ReceiptPrinter.getInstance().getSetting(
							transactions, 16640))
					.append("_transactions_").append(this.dateStamp)
					.append(".xls");
			final String fileName = ReceiptPrinter.sanitizeFileName(fileNameBuilder
					.toString());
			// The path is relative, with no base folder: Reports/<transactions label>/Print,
			// matching the folder that the background print step wrote under the base path.
			final StringBuilder pathBuilder = new StringBuilder(
					"Reports").append(File.separator)
					.append(this.transactions
							.getString(R.string.transactions))
					.append(File.separator).append("Print");
			final String printPath = pathBuilder.toString();
			DocumentHelper.openExcel(
					this.transactions, printPath, fileName);
			break;
		}
	}

	/**
	 * 
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected final void onPreExecute() {
		// Shown before the background step starts; onPostExecute dismisses it whatever code comes
		// back.
		this.progressDialog = ProgressDialog.show(this.transactions, "",
				"Exporting Transactions Please wait...");
	}
}
