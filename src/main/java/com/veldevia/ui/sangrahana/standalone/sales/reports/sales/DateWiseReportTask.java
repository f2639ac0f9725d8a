/*
 * Exports the date-wise sales list to a spreadsheet on a worker thread, then sends that file to
 * ReceiptPrinter.sendExcelToPrinter on the UI thread. The file goes into a folder named by string
 * resource PM_80 under the store path, and onPostExecute passes the same folder name and file name
 * on. The spinner from onPreExecute is dismissed before the handoff.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DateWiseReportTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;

	final DateWiseSales sales;

	@Override
	protected final Object doInBackground(final Object... params) {
		// The name is built the same way as in the commodity exports, from both display names, the
		// report label and the current millis, ending in .xls.
		this.fileName = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.sales).getDisplayName()) + "_" + 
				String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getDisplayName()) + "_sales_by_" + 
				FilterData.getLabel(this.sales.filterData.getReportType()) + "_" +
				Calendar.getInstance().getTimeInMillis() + ".xls";

		this.fileName = ReceiptPrinter.getInstance().sanitizeFileName(this.fileName);

		// The absolute folder is used for writing, while the printer call later gets only the
		// PM_80 folder name.
		this.filePath = DocumentHelper.getStorePath(this.sales) + 
				File.separator + this.sales.getString(R.string.PM_80);
		SalesReportExporter.exportSalesReport(this.sales, this.sales.dateList,
				this.sales.filterData, this.filePath, this.fileName, false, null);
		
		return 0;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();

		// This relies on fileName being the sanitized name set in doInBackground, so the file
		// handed on is the one that was written.
		ReceiptPrinter.getInstance().sendExcelToPrinter(this.sales,
				this.sales.getString(R.string.PM_80), this.fileName);
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.sales, "", 
				"Please wait while generating the report...");
	}

	private DateWiseReportTask(final DateWiseSales sales) {
		super();

		this.sales = sales;
	}

	/**
	 * The byte parameter only distinguishes this constructor and is never read.
	 */
	DateWiseReportTask(final DateWiseSales sales, final byte ignored) {
		this(sales);
	}

	String filePath;
	String fileName;
}
