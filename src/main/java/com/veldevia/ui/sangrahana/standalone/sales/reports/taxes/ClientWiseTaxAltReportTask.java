/*
 * Exports a ClientWiseTax screen's bills to an .xls file off the UI thread. onPreExecute shows a
 * progress dialog. doInBackground builds the file name and export folder, keeps both in fields,
 * and calls TaxReportExporter with the flag true and the owner's zone. onPostExecute then
 * dismisses the dialog and tells the user where the file was written. AsyncTask runs onPostExecute
 * after doInBackground, so the fields are already set when the message reads them.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class ClientWiseTaxAltReportTask extends AsyncTask {
	String fileName;

	String exportPath;
	final ClientWiseTax tax;
	private ProgressDialog progressDialog;

	ClientWiseTaxAltReportTask(ClientWiseTax aClientWiseTax) {
		super();
		tax = aClientWiseTax;
	}

	/**
	 * The byte argument is ignored; this just delegates to the one-argument constructor.
	 */
	ClientWiseTaxAltReportTask(ClientWiseTax tax, byte unused) {
		this(tax);
	}

	protected final Object doInBackground(Object[] params) {
		CommonUtils.getInstance();
		CommonUtils.getInstance();
		String supportName = String.valueOf(CommonUtils.getSupportTycoon(tax).getDisplayName());
		CommonUtils.getInstance();
		// Name is the support display name, owner display name, "taxes_by_", the report type name
		// and the current time in millis, joined by underscores and run through sanitizeFileName,
		// e.g. S_O_taxes_by_<type>_<millis>.xls.
		fileName = CommonUtils.sanitizeFileName(supportName
				+ "_"
				+ CommonUtils.getOwnerTycoon(tax).getDisplayName()
				+ "_taxes_by_"
				+ FilterData.getReportTypeName(tax.filterData.getReportType())
				+ "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
		// Folder is the store path, then Reports, then a string resource, then Export; the success
		// message repeats this full path.
		exportPath = DocumentHelper.getStorePath(tax) + File.separator
				+ "Reports" + File.separator + tax.getString(2131099932)
				+ File.separator + "Export";

		ClientWiseTax clientWiseTax = tax;
		ArrayList bills = tax.bills;
		FilterData filterData = tax.filterData;

		CommonUtils.getInstance();
		// Passing true and the owner's zone is what sets this export apart from
		// ClientWiseTaxReportTask, which passes false and null.
		TaxReportExporter.exportTaxReport(clientWiseTax, bills,
				filterData, exportPath, fileName, true, CommonUtils.getOwnerTycoon(
						tax).getZone());

		// The returned value is not read by onPostExecute.
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		AlertDialog.Builder alert = new AlertDialog.Builder(tax);
		alert.setTitle(tax.getTitle().toString());

		StringBuilder sb = new StringBuilder();
		sb.append(tax.getString(2131099905)).append(" ")
				.append(exportPath).append(" with file name ").append(fileName);
		alert.setMessage(sb.toString());

		// The listener does nothing; pressing OK closes the alert.
		alert.setNeutralButton("OK", new ClientWiseTaxAltReportDismissListener(
				this));
		alert.show();
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(tax, "",
				"Please wait while generating the report...");
	}
}
