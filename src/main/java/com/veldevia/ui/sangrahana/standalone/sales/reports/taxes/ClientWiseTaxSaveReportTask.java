/*
 * Exports a ClientWiseTax screen's bills to an .xls file in the background, then opens that file
 * and shows where it was saved. The name and folder are built in doInBackground and kept in
 * fields. onPostExecute reads those fields once the export is done, dismisses the progress dialog,
 * asks DocumentHelper to open the file, and shows the save location.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ClientWiseTaxSaveReportTask extends AsyncTask {
	private ProgressDialog progressDialog;

	final ClientWiseTax tax;

	String fileName;
	String exportPath;

	ClientWiseTaxSaveReportTask(ClientWiseTax aClientWiseTax) {
		super();
		tax = aClientWiseTax;
	}

	/**
	 * The byte argument is ignored; this delegates to the one-argument constructor.
	 */
	ClientWiseTaxSaveReportTask(ClientWiseTax tax, byte unused) {
		this(tax);
	}

	protected final Object doInBackground(Object[] params) {
		CommonUtils.getInstance();
		CommonUtils.getInstance();
		String supportName = String.valueOf(CommonUtils.getSupportTycoon(tax).getDisplayName());
		CommonUtils.getInstance();
		fileName = CommonUtils.sanitizeFileName(supportName
				+ "_"
				+ CommonUtils.getOwnerTycoon(tax).getDisplayName()
				+ "_taxes_by_"
				+ FilterData.getReportTypeName(tax.filterData.getReportType())
				+ "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
		exportPath = DocumentHelper.getStorePath(tax) + File.separator
				+ "Reports" + File.separator + tax.getString(2131099932)
				+ File.separator + "Export";
		// Same export call as ClientWiseTaxReportTask: the flag is false and no zone is given.
		TaxReportExporter.exportTaxReport(tax, tax.bills, tax.filterData, exportPath,
				fileName, false, null);
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// This sub-path must match the part of exportPath after the store path, or openExcel would
		// look in a different folder from where the file was written.
		String folderSubPath = "Reports" + File.separator
				+ tax.getString(2131099932) + File.separator + "Export";

		// Opening the file comes before the alert is built, so the alert is shown after the open
		// request has been made.
		DocumentHelper.openExcel(tax, folderSubPath, fileName);

		AlertDialog.Builder alert = new AlertDialog.Builder(tax);
		alert.setTitle(tax.getTitle().toString());

		StringBuilder sb = new StringBuilder();
		sb.append(tax.getString(2131099905)).append(" ")
				.append(exportPath).append(" with file name ").append(fileName);

		alert.setMessage(sb.toString());
		alert.setNeutralButton("OK",
				new ClientWiseTaxSaveReportDismissListener(this));
		alert.show();
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(tax, "",
				"Please wait while generating the report...");
	}
}
