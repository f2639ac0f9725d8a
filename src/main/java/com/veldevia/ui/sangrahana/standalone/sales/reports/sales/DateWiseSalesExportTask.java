/*
 * Writes the date-wise rows to an .xls file on a worker thread, then tells the user where it went.
 * doInBackground fills fileName and exportDir and calls the exporter; onPostExecute dismisses the
 * progress dialog and builds an alert from those two fields. AsyncTask runs onPostExecute after
 * doInBackground returns, so both fields are set by then.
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
 * Same export as CommodityExportTask, but it writes sales.dateList from the date-wise screen.
 */
final class DateWiseSalesExportTask extends AsyncTask<Object, Object, Object> {
	private ProgressDialog progressDialog;

	final DateWiseSales sales;

	@Override
	protected final Object doInBackground(final Object... params) {
		// The millisecond timestamp keeps each export's file name distinct.
		this.fileName = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.sales).getDisplayName()) + "_" + 
				String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this.sales).getDisplayName()) + "_sales_by_" + 
				FilterData.getLabel(this.sales.filterData.getReportType()) + "_" +
				Calendar.getInstance().getTimeInMillis() + ".xls";

		// The sanitized name is the one written and later shown, so read fileName only after this.
		this.fileName = ReceiptPrinter.getInstance().sanitizeFileName(this.fileName);

        // exportDir holds the full path, store path included, because the alert shows it as is.
        this.exportDir = DocumentHelper.getStorePath(this.sales)
        		+ File.separator + "Reports" + File.separator + 
        		this.sales.getString(R.string.app_name) + 
        		File.separator + "Export";
        // false and null mean no report header is passed.
        SalesReportExporter.exportSalesReport(this.sales, this.sales.dateList, 
        		this.sales.filterData, this.exportDir, this.fileName, false, null);

        return 0;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.sales);
		builder.setTitle(this.sales.getTitle().toString());
		// The message is PM_24's text, a space, exportDir, then " with file name " and the
		// sanitized name.
		builder.setMessage(this.sales.getString(R.string.PM_24) + " " + 
				this.exportDir + " with file name " + this.fileName);
		// OK gets a DiscountWatcher bound to this task, not the null listener the share task
		// passes.
		builder.setNeutralButton("OK", new DiscountWatcher(this));
		builder.show();
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.sales, "", 
				"Please wait while generating the report...");
	}

	private DateWiseSalesExportTask(final DateWiseSales sales) {
		super();

		this.sales = sales;
	}

	/**
	 * The byte is ignored; this is how the package reaches the private constructor.
	 */
	DateWiseSalesExportTask(final DateWiseSales sales, final byte ignored) {
		this(sales);
	}

	String fileName;
	String exportDir;
}
