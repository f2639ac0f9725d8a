/*
 * Exports the commodity sales list to a spreadsheet off the main thread, then shows an alert
 * saying where the file was saved. onPreExecute shows a progress spinner, doInBackground builds
 * the file name and folder and writes the file, and onPostExecute dismisses the spinner and shows
 * the alert. The fileName and exportDir fields carry values from the worker thread to the UI
 * thread. AsyncTask runs doInBackground before onPostExecute, so both fields are set when the
 * alert reads them.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class CommodityExportListTask extends AsyncTask<Object, Object, Object> {
	/**
	 * Set in onPreExecute and dismissed in onPostExecute, so it stays on screen for the whole
	 * export.
	 */
	private ProgressDialog progressDialog;

	final CommodityWiseSales sales;

	@Override
	protected final Object doInBackground(final Object... params) {
		// The name is the support display name, the owner display name, "_sales_by_", the report
		// type label and the current epoch millis, for example A_B_sales_by_X_123456.xls. The
		// millis make each export's name differ from earlier ones.
		this.fileName = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.sales).getDisplayName()) + "_" + 
				String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getDisplayName()) + "_sales_by_" + 
				FilterData.getLabel(this.sales.filterData.getReportType()) + "_" +
				Calendar.getInstance().getTimeInMillis() + ".xls";

		// Sanitizing runs after the whole name is built, so characters coming from the display
		// names and the label are covered too.
		this.fileName = ReceiptPrinter.getInstance().
				sanitizeFileName(this.fileName);

		// Absolute folder <store path>/Reports/<app name>/Export; the alert message shows it
		// again.
		this.exportDir = DocumentHelper.getStorePath(this.sales)
        		+ File.separator + "Reports" + File.separator + 
        		this.sales.getString(R.string.app_name) + 
        		File.separator + "Export";

        // Unlike the other two commodity export tasks, this one passes true and the owner's zone
        // where they pass false and null.
        SalesReportExporter.exportSalesReport(this.sales, this.sales.commodityList, 
        		this.sales.filterData, this.exportDir,
        		this.fileName,
        		true, 
        		ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getZone());

        return 0;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// Close the spinner before the alert opens so the two dialogs do not overlap.
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.sales);
		builder.setTitle(this.sales.getTitle().toString());
		builder.setMessage(this.sales.getString(R.string.PM_24) + " " + 
				this.exportDir + " with file name " + this.fileName);
		// The OK button only closes the alert; AlertDialog dismisses itself after a button click.
		builder.setNeutralButton("OK", new CommodityExportListener(this));
		builder.show();
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.sales, "", 
				"Please wait while generating the report...");
	}

	private CommodityExportListTask(final CommodityWiseSales sales) {
		super();

		this.sales = sales;
	}

	/**
	 * The byte argument is discarded; this package-visible constructor just forwards to the
	 * private one.
	 */
	CommodityExportListTask(final CommodityWiseSales sales, final byte ignored) {
		this(sales);
	}

	String fileName;
	String exportDir;
}
