/*
 * Background job that builds the order report for the activity's current filter and mails it to
 * the owner's zone value as the address. onPreExecute shows a progress dialog on the UI thread.
 * doInBackground names the file, builds the export path and calls generateOrdersReport with
 * mailing on. onPostExecute closes the progress dialog and shows the path and name. The fileName
 * and exportPath fields carry those values from the background step to the final dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReportEmailTask extends AsyncTask {
	final StatusWiseOrders orders;

	@Override
	protected final Object doInBackground(Object... params) {
		// The name joins support name, owner name, orders_by, the group label and the current time
		// in milliseconds, then is sanitized; the timestamp keeps repeated exports from sharing a
		// name.
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(orders).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(orders).getDisplayName() + "_orders_by_" + FilterData.getFilterLabel(orders.filterData.getGroupBy()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
		exportPath =
				DocumentHelper.getStorePath(orders) + File.separator
				+ "Reports"
				+ File.separator
				+ orders.getString(R.string.company_name)
				+ File.separator
				+ "Export";
		OrderReportExporter.generateOrdersReport(orders, orders.orders, orders.filterData, exportPath, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(orders).getZone());
		return 0;
	}

	private ReportEmailTask(StatusWiseOrders orders) {
		this.orders = orders;
	}

	ReportEmailTask(StatusWiseOrders orders, byte unused) {
		this(orders);
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(orders);
		builder.setTitle(orders.getTitle().toString());
		builder.setMessage(orders.getString(R.string.file_exported) + " " + exportPath + " with file name " + fileName);
		builder.setNeutralButton("OK", new EmailDialogListener(this));
		builder.show();
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(orders, "", "Please wait while generating the report...");
	}

	private ProgressDialog progressDialog;
	String exportPath, fileName;
}
