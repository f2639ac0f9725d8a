/*
 * Exports the pending bills of ClientSalesPendingBills to an XLS file off the UI thread.
 * onPreExecute shows a progress dialog first. doInBackground reloads the bills, builds the file
 * name and writes the report under a folder chosen by the request code. onPostExecute dismisses
 * the dialog, then either reports the path or opens the file. execute must receive the request
 * code as a String followed by the base storage path.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PendingBillsExportTask extends AsyncTask {

	/**
	 * Set in doInBackground and read in onPostExecute; exportPath stays null when the code matches
	 * no case.
	 */
	private String exportPath = null, basePath, fileName;

	private ProgressDialog progressDialog;
	final ClientSalesPendingBills bills;

	@Override
	protected final Object doInBackground(Object... params) {

		// params[0] must be a numeric String, or the parseInt calls below throw.
		Object value = params[0];
		basePath = (String) params[1];
		bills.bills = bills.loadPendingBills();

		// Example: account code A1, setting S and client X give "A1_S_bills_pending_X.xls" before
		// sanitizing; the export writes it and the message or viewer names it.
		fileName = ReceiptPrinter.getInstance().getOwnerTycoon(bills)
				.getZone()
				+ "_"
				+ ReceiptPrinter.getInstance().getSetting(bills, 16640)
				+ "_"
				+ "bills_pending_"
				+ bills.tycoonName
				+ ".xls";
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);

		switch (Integer.parseInt((String) value)) {
		case 1024:
			exportPath = basePath + File.separator + "Reports" + File.separator
					+ bills.getString(2131099954) + File.separator
					+ "Export";
			ReportExporter.exportReport(bills, bills.bills,
					1024, exportPath, fileName, false, null, null, null);

			break;
		case 1025:

			exportPath = basePath + File.separator + "Reports" + File.separator
					+ bills.getString(2131099954) + File.separator
					+ "Mail";
			// Only the mail export passes true, the owner's zone and the subject and body texts;
			// the other two pass false and nulls.
			ReportExporter.exportReport(bills, bills.bills,
					1025, exportPath, fileName, true, ReceiptPrinter.getInstance()
							.getOwnerTycoon(bills).getZone(), "Pending Bills - "
							+ bills.tycoonName, "Pending Bills   - "
							+ bills.tycoonName);
			break;
		case 1026:
			exportPath = basePath + File.separator + "Reports" + File.separator
					+ bills.getString(2131099954) + File.separator
					+ "Print";
			ReportExporter.exportReport(bills, bills.bills,
					1026, exportPath, fileName, false, null, null, null);
			break;
		default:
			break;
		}


		// The code is parsed again and boxed, and onPostExecute casts it back to Integer.
		return Integer.parseInt((String) value);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer status = (Integer) result;

		if (progressDialog != null)
			progressDialog.dismiss();

		// An unmatched code only closes the progress dialog.
		switch (status) {
		case 1024:
		case 1025:

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(bills);
			alertDialog.setMessage("File Exported Sucessfully to " + exportPath
					+ " with file name " + fileName);
			alertDialog.setNeutralButton("Ok", new DismissClickListener(this));
			alertDialog.show();

			break;
		case 1026:
			// This relative path repeats the Print folder built in doInBackground, without the
			// base path.
			String dataPath = "Reports" + File.separator
					+ bills.getString(2131099954)
					+ File.separator + "Print";

			DocumentHelper.openExcel(bills, dataPath, fileName);
			break;
		default:
			break;
		}

	}

	@Override
	protected final void onPreExecute() {

		progressDialog = ProgressDialog.show(bills, "",
				"Exporting Pending bills please wait...");

	}

	private PendingBillsExportTask(ClientSalesPendingBills pendingBills) {
		bills = pendingBills;
	}

	PendingBillsExportTask(ClientSalesPendingBills pendingBills, byte unused) {
		this(pendingBills);
	}
}
