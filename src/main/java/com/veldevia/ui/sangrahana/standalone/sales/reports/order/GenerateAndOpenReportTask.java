/*
 * Exports the activity's orders to an .xls file off the UI thread, then opens it and tells the
 * user where it was saved. onPreExecute shows a progress dialog, doInBackground names and writes
 * the file, and onPostExecute dismisses the dialog. fileName and exportDir are only set in
 * doInBackground, so onPostExecute depends on it having run first.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class GenerateAndOpenReportTask extends AsyncTask {
	private ProgressDialog	progressDialog;
	final ClientWiseOrders	orders;
	String					fileName;
	String					exportDir;

	private GenerateAndOpenReportTask(ClientWiseOrders orders) {
		this.orders = orders;
	}

	GenerateAndOpenReportTask(ClientWiseOrders orders, byte marker) {
		this(orders);
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(orders, "", "Please wait while generating the report...");
	}

	/**
	 * The name joins both tycoon display names, the group-by label and the current time in
	 * milliseconds, for example A_B_orders_by_Label_1700000000000.xls before sanitizing. Exports
	 * made at different milliseconds therefore get different names. The exporter is passed false
	 * and null here.
	 */
	protected final Object doInBackground(Object... params) {
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(
				ReceiptPrinter.getInstance().getSupportTycoon(orders).getDisplayName() + "_"
						+ ReceiptPrinter.getInstance().getOwnerTycoon(orders).getDisplayName() + "_orders_by_"
						+ FilterData.getFilterLabel(orders.filterData.getGroupBy()) + "_"
						+ Calendar.getInstance().getTimeInMillis() + ".xls");
		exportDir = DocumentHelper.getStorePath(orders) + File.separator + "Reports" + File.separator
				+ orders.getString(2131099929) + File.separator + "Export";
		OrderReportExporter.generateOrdersReport(orders, orders.orders, orders.filterData, exportDir, fileName, false,
				null);
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (progressDialog != null) { // stop progress meter
			progressDialog.dismiss();
		}
		// openExcel takes the path relative to the store root, while the message below shows the
		// full exportDir.
		String exportLastDir = "Reports" + File.separator + orders.getString(2131099929) + File.separator
				+ "Export";
		// open this file
		DocumentHelper.openExcel(orders, exportLastDir, fileName);

		AlertDialog.Builder builder = new AlertDialog.Builder(orders);
		builder.setTitle(orders.getTitle().toString());
		builder.setMessage(orders.getString(2131099910) + " " + exportDir + " with file name " + fileName);
		builder.setNeutralButton("OK", new OpenReportResultClickListener(this));
		builder.show();
	}

}
