/*
 * Runs in three steps on AsyncTask's threads: onPreExecute shows a progress dialog, doInBackground
 * builds the file name and writes the .xls, and onPostExecute dismisses the dialog and opens the
 * file. fileName carries the name from the worker thread to the UI thread and is read only after
 * doInBackground has set it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * Request 1024 of the date-wise screen: writes sales.dateList to the Export folder and
 * opens the file in a viewer, like CommodityOpenExportTask does for commodities.
 */
final class DateWiseExportTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;
	final DateWiseSales sales;
	String fileName;

	DateWiseExportTask(final DateWiseSales sales) {
		this.sales = sales;
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.sales, "", "Please wait while generating the report...");
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		// The name joins the support name, the owner name, "_sales_by_", the report type label and
		// the current millis, then is sanitized; the sanitized form is the one written and opened.
		this.fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(this.sales).getDisplayName() + "_"
				+ ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getDisplayName() + "_sales_by_"
				+ FilterData.getLabel(this.sales.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
		SalesReportExporter.exportSalesReport(this.sales, this.sales.dateList, this.sales.filterData,
				DocumentHelper.getStorePath(this.sales) + File.separator + exportFolder(), this.fileName, false, null);
		return 0;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		// The folder string is the same one used for the write, passed without the store path
		// prefix.
		DocumentHelper.openExcel(this.sales, exportFolder(), this.fileName);
	}

	/**
	 * Both the write and the open call this, so they agree on Reports, the app name and Export.
	 */
	private String exportFolder() {
		return "Reports" + File.separator + this.sales.getString(R.string.app_name) + File.separator + "Export";
	}
}
