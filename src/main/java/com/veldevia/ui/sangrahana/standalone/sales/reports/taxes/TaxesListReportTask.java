/*
 * Exports the TaxesList screen's taxes to an .xls file in the background, then hands the file to
 * ReceiptPrinter for printing. Unlike the client-wise tasks, it writes to a folder named by a
 * string resource directly under the store path. It shows no alert when done; onPostExecute
 * dismisses the progress dialog and sends the file to the printer.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class TaxesListReportTask extends AsyncTask {
	final TaxesList taxesList;
	private ProgressDialog progressDialog;
	String fileName;
	String exportPath;

	private TaxesListReportTask(TaxesList aTaxesList) {
		super();
		taxesList = aTaxesList;
	}

	/**
	 * The byte argument is ignored; this is the constructor callable outside the class.
	 */
	TaxesListReportTask(TaxesList taxesList, byte unused) {
		this(taxesList);
	}

	protected final Object doInBackground(Object[] params) {
		CommonUtils.getInstance();
		CommonUtils.getInstance();
		String supportName = String.valueOf(CommonUtils.getSupportTycoon(taxesList).getDisplayName());
		CommonUtils.getInstance();
		// Name follows the same pattern as the client-wise exports: support name, owner name,
		// "taxes_by_", report type name, millis, then .xls.
		fileName = CommonUtils.sanitizeFileName(supportName
				+ "_"
				+ CommonUtils.getOwnerTycoon(taxesList).getDisplayName()
				+ "_taxes_by_"
				+ FilterData.getReportTypeName(taxesList.filterData.getReportType())
				+ "_"
				+ Calendar.getInstance().getTimeInMillis() + ".xls");
		exportPath = DocumentHelper.getStorePath(taxesList)
				+ File.separator
				+ taxesList.getString(2131099960);
		// The exported list is taxesList.taxes rather than bills, with the flag false and no zone.
		TaxReportExporter.exportTaxReport(taxesList, taxesList.taxes,
				taxesList.filterData, exportPath, fileName, false, null);
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (progressDialog != null)
			progressDialog.dismiss();
		taxesList.getString(2131099960);
		ReceiptPrinter bObj = CommonUtils.getInstance();
		// The printer gets the same string resource used as the folder name in doInBackground,
		// plus the file name stored there, so both must name the same place.
		bObj.sendExcelToPrinter(taxesList,
				taxesList.getString(2131099960), fileName);
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(taxesList, "",
				"Please wait while generating the report...");
	}
}
