/*
 * Writes the current sales rows to an .xls file in the background without mailing it, then shows
 * where the file was saved. The two string fields are set in doInBackground. onPostExecute reads
 * them, and the task framework runs it on the main thread after the background work ends.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class ExportReportTask extends AsyncTask<Object, Object, Object> {
	String exportDir;
	String fileName;
	private ProgressDialog progressDialog;
	final CategoryWiseSales sales;

	private ExportReportTask(CategoryWiseSales sales) {
		this.sales = sales;
	}

	ExportReportTask(CategoryWiseSales sales, byte b) {
		this(sales);
	}

	protected final Object doInBackground(Object[] params) {
		ReceiptPrinter utils = ReceiptPrinter.getInstance();
		utils = ReceiptPrinter.getInstance();
		String supportName = String.valueOf(utils.getSupportTycoon(sales).getDisplayName());

		ReceiptPrinter.getInstance();
		// Example name: <support>_<owner>_sales_by_<label>_<millis>.xls; the millisecond part
		// varies between exports, and the whole string goes through sanitizeFileName.
		fileName = ReceiptPrinter.sanitizeFileName(
				supportName + "_"
						+ ReceiptPrinter.getOwnerTycoon(sales).getDisplayName()
						+ "_sales_by_"
						+ FilterData.getLabel(sales.filterData.getReportType())
						+ "_"
						+ Calendar.getInstance().getTimeInMillis() + ".xls");
		exportDir = String.valueOf(DocumentHelper.getStorePath(sales))
				+ File.separator + "Reports" + File.separator
				+ sales.getString(2131099927) + File.separator + "Export";

		// Passing false and null turns off the exporter's mail step, so only the workbook is
		// written.
		SalesReportExporter.exportSalesReport(sales,
				sales.reportItems,
				sales.filterData, exportDir, fileName, false, null);
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		
		// The message uses the fields set in doInBackground, in the form "<saved text>
		// <store>/Reports/<folder>/Export with file name <name>".
		AlertDialog.Builder exportDoneDialog = new AlertDialog.Builder(sales);
		exportDoneDialog.setTitle(sales.getTitle().toString());
		exportDoneDialog.setMessage(String.valueOf(sales
				.getString(2131099905)) + " " + exportDir
				+ " with file name " + fileName);
		exportDoneDialog.setNeutralButton("OK", new ExportDoneClickListener(this));
		exportDoneDialog.show();
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(sales, "",
				"Please wait while generating the report...");
	}

}
