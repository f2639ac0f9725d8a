/*
 * Exports the activity's orders to an .xls file in the background and then shows the folder and
 * file name without opening the file. onPreExecute shows a progress dialog, and doInBackground
 * sets fileName and exportDir and writes the report. onPostExecute then dismisses the dialog and
 * builds its message from those two fields.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class GenerateReportTask extends AsyncTask {
	private ProgressDialog	progressDialog;
	final ClientWiseOrders	orders;
	String					fileName;
	String					exportDir;

	private GenerateReportTask(ClientWiseOrders orders) {
		this.orders = orders;
	}

	GenerateReportTask(ClientWiseOrders orders, byte marker) {
		this(orders);
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(orders, "", "Please wait while generating the report...");
	}

	protected final Object doInBackground(Object... params) {
		// The file name is built from both tycoon display names, the group-by label and the
		// millisecond clock. For example, A_B_orders_by_Label_1700000000000.xls is produced before
		// sanitizing.
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(
				ReceiptPrinter.getInstance().getSupportTycoon(orders).getDisplayName() + "_"
						+ ReceiptPrinter.getInstance().getOwnerTycoon(orders).getDisplayName() + "_orders_by_"
						+ FilterData.getFilterLabel(orders.filterData.getGroupBy()) + "_"
						+ Calendar.getInstance().getTimeInMillis() + ".xls");
		exportDir = DocumentHelper.getStorePath(orders) + File.separator + "Reports" + File.separator
				+ orders.getString(2131099929) + File.separator + "Export";

		// Unlike GenerateAndOpenReportTask, this passes true and the owner tycoon's zone; what
		// they change is decided inside generateOrdersReport.
		OrderReportExporter.generateOrdersReport(orders, orders.orders, orders.filterData, exportDir, fileName, true,
				ReceiptPrinter.getInstance().getOwnerTycoon(orders).getZone());
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (progressDialog != null) { // stop progress meter
			progressDialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(orders);
		builder.setTitle(orders.getTitle().toString());
		builder.setMessage(orders.getString(2131099910) + " " + exportDir + " with file name " + fileName);
		builder.setNeutralButton("OK", new ReportResultClickListener(this));
		builder.show();
	}

}
