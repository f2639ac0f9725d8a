/*
 * Shares the date-wise rows: on a worker thread it names and writes the .xls as the export tasks
 * do, asking the exporter to send it, then on the UI thread it dismisses the progress dialog and
 * shows where the file was saved. fileName and exportDir carry the results from doInBackground to
 * onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * Request 1026 of the date-wise screen: writes sales.dateList to the Export folder and
 * mails it to the owner's address, like CommodityExportListTask does for commodities.
 */
final class DateWiseSalesShareTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;
	final DateWiseSales sales;
	String fileName;
	String exportDir;

	DateWiseSalesShareTask(final DateWiseSales sales) {
		this.sales = sales;
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.sales, "", "Please wait while generating the report...");
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		this.fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(this.sales).getDisplayName() + "_"
				+ ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getDisplayName() + "_sales_by_"
				+ FilterData.getLabel(this.sales.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
		// The folder is the same Reports, app name and Export path the plain export uses, as a
		// full path.
		this.exportDir = DocumentHelper.getStorePath(this.sales) + File.separator + "Reports" + File.separator
				+ this.sales.getString(R.string.app_name) + File.separator + "Export";
		// Passing true and the owner's zone from getOwnerTycoon sets this apart from the plain
		// export, which passes false and null.
		SalesReportExporter.exportSalesReport(this.sales, this.sales.dateList, this.sales.filterData, this.exportDir,
				this.fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getZone());
		return 0;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.sales);
		builder.setTitle(this.sales.getTitle().toString());
		builder.setMessage(this.sales.getString(R.string.PM_24) + " " + this.exportDir + " with file name " + this.fileName);
		// A null listener still lets OK close the alert; nothing else happens on it.
		builder.setNeutralButton("OK", null);
		builder.show();
	}
}
