/*
 * Exports a ClientWiseTax screen's bills to an .xls file in the background and reports the
 * outcome. onPreExecute shows a progress dialog. doInBackground builds the name and folder and
 * calls TaxReportExporter with false and no zone. onPostExecute dismisses the progress dialog and
 * shows the folder and file name in an alert.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ClientWiseTaxReportTask extends AsyncTask {
	final ClientWiseTax tax;
	private ProgressDialog progressDialog;
	String fileName;
	String exportPath;

	ClientWiseTaxReportTask(ClientWiseTax aClientWiseTax) {
		super();
		tax = aClientWiseTax;
	}

	/**
	 * The byte argument is ignored; this delegates to the one-argument constructor.
	 */
	ClientWiseTaxReportTask(ClientWiseTax tax, byte unused) {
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
		// The flag is false and the zone null here, unlike ClientWiseTaxAltReportTask, which
		// passes true and the owner's zone.
		TaxReportExporter.exportTaxReport(tax, tax.bills, tax.filterData, exportPath,
				fileName, false, null);
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (progressDialog != null)
			progressDialog.dismiss();
		AlertDialog.Builder alert = new AlertDialog.Builder(tax);
		alert.setTitle(tax.getTitle().toString());
		StringBuilder sb = new StringBuilder();
		sb.append(tax.getString(2131099905));
		sb.append(" ");
		sb.append(exportPath);
		sb.append(" with file name ");
		sb.append(fileName);
		alert.setMessage(sb.toString());
		// OK has a listener that does nothing; the alert closes on its own.
		alert.setNeutralButton("OK", new ReportTaskDismissListener(this));
		alert.show();
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(tax, "",
				"Please wait while generating the report...");
	}
}
