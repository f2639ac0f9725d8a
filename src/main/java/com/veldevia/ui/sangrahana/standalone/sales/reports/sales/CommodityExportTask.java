/*
 * Writes the commodity sales list to a spreadsheet on a worker thread, then shows an alert with
 * the folder and file name. The spinner from onPreExecute covers the export and is dismissed in
 * onPostExecute. The fileName and exportDir fields are set in doInBackground and read in
 * onPostExecute; AsyncTask orders these two calls. This task differs from CommodityExportListTask
 * only in passing false and null to the exporter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class CommodityExportTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;

	final CommodityWiseSales sales;

	@Override
	protected final Object doInBackground(final Object... params) {
		// Support name, owner name, report type label and current millis joined with underscores,
		// ending in .xls, so each run gets a fresh name.
		this.fileName = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.sales).getDisplayName()) + "_" + 
				String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getDisplayName()) + "_sales_by_" + 
				FilterData.getLabel(this.sales.filterData.getReportType()) + "_" +
				Calendar.getInstance().getTimeInMillis() + ".xls";

		String listName = this.fileName;

		// The sanitized value replaces fileName, so the exporter and the alert both use the name
		// that is actually written.
		listName = ReceiptPrinter.getInstance().sanitizeFileName(listName);
		this.fileName = listName;
        // <store path>/Reports/<app name>/Export is the same folder the other commodity export
        // tasks use.
        this.exportDir = DocumentHelper.getStorePath(this.sales)
        		+ File.separator + "Reports" + File.separator + 
        		this.sales.getString(R.string.app_name) + 
        		File.separator + "Export";

        // Runs on the worker thread, so the file write does not block the UI.
        SalesReportExporter.exportSalesReport(this.sales, this.sales.commodityList, 
        		this.sales.filterData, this.exportDir, this.fileName, false, null);

        return 0;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();

		final AlertDialog.Builder builder = new AlertDialog.Builder(this.sales);
		builder.setTitle(this.sales.getTitle().toString());
		builder.setMessage(this.sales.getString(R.string.PM_24) + " " + 
				this.exportDir + " with file name " + this.fileName);
		// The listener's onClick does nothing, and the button's default dismissal closes the
		// alert.
		builder.setNeutralButton("OK", new ReportExporter(this));
		builder.show();
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.sales, "", 
				"Please wait while generating the report...");
	}

	private CommodityExportTask(final CommodityWiseSales sales) {
		super();

		this.sales = sales;
	}

	/**
	 * The byte parameter only selects this constructor; its value is ignored.
	 */
	CommodityExportTask(final CommodityWiseSales sales, final byte ignored) {
		this(sales);
	}

	String exportDir;
	String fileName;
}
