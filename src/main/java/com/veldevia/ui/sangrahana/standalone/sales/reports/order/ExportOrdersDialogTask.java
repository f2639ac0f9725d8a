/*
 * Writes an .xls orders report on a background thread and then shows a dialog with its folder and
 * file name. onPreExecute shows a progress dialog. doInBackground builds the name and path and
 * calls OrderReportExporter without a zone. onPostExecute closes the progress dialog and reports
 * the result. fileName and exportPath carry the values from the background step into the post
 * step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersDialogTask extends AsyncTask {
	String exportPath;

	String fileName;

	private ProgressDialog progressDialog;

	final OrdersList ordersList;

	ExportOrdersDialogTask(OrdersList ordersList) {
		this.ordersList = ordersList;
	}

	ExportOrdersDialogTask(OrdersList ordersList, byte ignored) {
		this(ordersList);
	}

	@Override
	protected final void onPreExecute() {
		this.progressDialog = ProgressDialog.show(this.ordersList, "", "Please wait while generating the report...");
	}

	@Override
	protected final Object doInBackground(Object... objects) {
		ReceiptPrinter.getInstance();
		ReceiptPrinter.getInstance();
		StringBuilder builder = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.ordersList).getDisplayName())).append("_");
		ReceiptPrinter.getInstance();
		// Support name, owner name, _orders_by_, group-by label and the current milliseconds, then
		// .xls, all passed through sanitizeFileName; support S and owner O give
		// S_O_orders_by_<label>_<millis>.xls.
		this.fileName = ReceiptPrinter.sanitizeFileName(builder.append(ReceiptPrinter.getOwnerTycoon(this.ordersList).getDisplayName()).append("_orders_by_").append(FilterData.getFilterLabel(this.ordersList.filterData.getGroupBy())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
		this.exportPath = String.valueOf(DocumentHelper.getStorePath(this.ordersList)) + File.separator + "Reports" + File.separator + this.ordersList.getString(2131099929) + File.separator + "Export";
		// Passes false and a null zone, unlike the agent task, which passes true and the owner's
		// zone.
		OrderReportExporter.generateOrdersReport(this.ordersList, this.ordersList.orders, this.ordersList.filterData, this.exportPath, this.fileName, false, null);
		return 0;
	}

	@Override
	protected final void onPostExecute(Object o) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this.ordersList);
		builder.setTitle(this.ordersList.getTitle().toString());
		// The message joins a string resource, the export folder and the file name set in
		// doInBackground.
		builder.setMessage(new StringBuilder(String.valueOf(this.ordersList.getString(2131099910))).append(" ").append(this.exportPath).append(" with file name ").append(this.fileName).toString());
		builder.setNeutralButton("OK", new ExportOrdersDialogOkListener(this));
		builder.show();
	}
}
