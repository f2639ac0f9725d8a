/*
 * Runs the same three AsyncTask stages as the other commodity exports. The only extra step is in
 * onPostExecute, where the spreadsheet is opened before the location alert is shown. The fileName
 * written on the worker thread is the name later passed to openExcel and shown in the alert.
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
 * Exports like CommodityExportTask, then opens the file with DocumentHelper.openExcel and shows
 * where it was saved.
 */
final class CommodityOpenExportTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;

	final CommodityWiseSales sales;

	@Override
	protected final Object doInBackground(final Object... params) {
		// Same name as the sibling tasks: both display names, the report label and the current
		// millis, with a .xls suffix.
		this.fileName = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.sales).getDisplayName()) + "_" + 
				String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getDisplayName()) + "_sales_by_" + 
				FilterData.getLabel(this.sales.filterData.getReportType()) + "_" +
				Calendar.getInstance().getTimeInMillis() + ".xls";

		this.fileName = ReceiptPrinter.getInstance().sanitizeFileName(this.fileName);
        // Absolute path used for writing; onPostExecute rebuilds the same folder without the
        // store-path prefix when opening the file.
        this.exportDir = DocumentHelper.getStorePath(this.sales)
        		+ File.separator + "Reports" + File.separator + 
        		this.sales.getString(R.string.app_name) + 
        		File.separator + "Export";

        // Passes false and null, matching CommodityExportTask rather than CommodityExportListTask.
        SalesReportExporter.exportSalesReport(this.sales, this.sales.commodityList, 
        		this.sales.filterData, this.exportDir, this.fileName, false, null);

        return 0;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		
		// openExcel receives the folder relative to the store path, Reports/<app name>/Export,
		// together with the sanitized file name, so it points at the file just written.
		DocumentHelper.openExcel(this.sales, "Reports" + File.separator + 
        		this.sales.getString(R.string.app_name) + 
        		File.separator + "Export", this.fileName);
		
		// After the open call, the alert still reports the absolute folder and the file name.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.sales);
		builder.setTitle(this.sales.getTitle().toString());
		builder.setMessage(this.sales.getString(R.string.PM_24) + " " + 
				this.exportDir + " with file name " + this.fileName);
		builder.setNeutralButton("OK", new CommodityOpenListener(this));
		builder.show();
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.sales, "", 
				"Please wait while generating the report...");
	}

	private CommodityOpenExportTask(final CommodityWiseSales sales) {
		super();

		this.sales = sales;
	}

	CommodityOpenExportTask(final CommodityWiseSales sales, final byte ignored) {
		this(sales);
	}

	String fileName;
	String exportDir;
}
