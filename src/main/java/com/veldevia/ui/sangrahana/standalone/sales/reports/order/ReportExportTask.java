/*
 * Background job that builds the order report for the activity's current filter and saves it
 * without mailing. It follows the same flow as the email task: a progress dialog first, then file
 * name and export path chosen in the background, then generateOrdersReport called with mailing off
 * and a null address, and finally a dialog showing where the file was written.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReportExportTask extends AsyncTask {
	final StatusWiseOrders orders;

	@Override
	protected final Object doInBackground(Object... params) {
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(orders).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(orders).getDisplayName() + "_orders_by_" + FilterData.getFilterLabel(orders.filterData.getGroupBy()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
		// The export folder is the store path followed by Reports, the company_name string
		// resource and Export, joined with the platform separator.
		exportPath =
				DocumentHelper.getStorePath(orders) + File.separator
				+ "Reports"
				+ File.separator
				+ orders.getString(R.string.company_name)
				+ File.separator
				+ "Export";
		OrderReportExporter.generateOrdersReport(orders, orders.orders, orders.filterData, exportPath, fileName, false, null);
		return 0;
	}

	private ReportExportTask(StatusWiseOrders orders) {
		this.orders = orders;
	}

	ReportExportTask(StatusWiseOrders orders, byte unused) {
		this(orders);
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(orders);
		builder.setTitle(orders.getTitle().toString());
		// The message uses the fields set in doInBackground, which AsyncTask runs before
		// onPostExecute.
		builder.setMessage(orders.getString(R.string.file_exported) + " " + exportPath + " with file name " + fileName);
		builder.setNeutralButton("OK", new ExportDialogListener(this));
		builder.show();
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(orders, "", "Please wait while generating the report...");
	}

	private ProgressDialog progressDialog;
	String exportPath, fileName;
}
