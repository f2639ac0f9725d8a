/*
 * Writes an .xls sales report in the background, asks the shared exporter to mail it, then shows
 * the saved location in a dialog. onPreExecute shows a progress dialog. doInBackground fixes the
 * file name and folder in the two string fields and writes the workbook. onPostExecute reads those
 * fields on the main thread once the background work is done.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class ExportAndMailReportTask extends AsyncTask<Object, Object, Object> {
	String exportDir;
	String fileName;
	private ProgressDialog progressDialog;
	final CategoryWiseSales sales;

	private ExportAndMailReportTask(CategoryWiseSales sales) {
		this.sales = sales;
	}

	ExportAndMailReportTask(CategoryWiseSales sales, byte unused) {
		this(sales);
	}

	protected final Object doInBackground(Object[] params) {
		ReceiptPrinter utils = ReceiptPrinter.getInstance();
		utils = ReceiptPrinter.getInstance();
		String supportName = String.valueOf(utils.getSupportTycoon(sales).getDisplayName());

		ReceiptPrinter.getInstance();
		// The name joins support name, owner name, report type label and the current time in
		// milliseconds, for example <support>_<owner>_sales_by_<label>_<millis>.xls, and the whole
		// string goes through sanitizeFileName.
		fileName = ReceiptPrinter.sanitizeFileName(
				supportName + "_"
						+ ReceiptPrinter.getOwnerTycoon(sales)
								.getDisplayName() + "_sales_by_"
						+ FilterData.getLabel(sales.filterData.getReportType())
						+ "_" + Calendar.getInstance().getTimeInMillis()
						+ ".xls");
		exportDir = String.valueOf(DocumentHelper.getStorePath(sales))
				+ File.separator + "Reports"
				+ File.separator + sales.getString(2131099927)
				+ File.separator + "Export";
		
		// Passing true requests the mail step, with the owner's zone value as the recipient
		// address; when that value is null the exporter sends no mail.
		SalesReportExporter.exportSalesReport(sales,
				sales.reportItems,
				sales.filterData, exportDir, fileName, true, 
				ReceiptPrinter.getInstance().getOwnerTycoon(sales).getZone());
		
		return 0;
	}

	protected final void onPostExecute(Object result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		AlertDialog.Builder exportDoneDialog = new AlertDialog.Builder(sales);
		
		exportDoneDialog.setTitle(sales.getTitle().toString());
		exportDoneDialog.setMessage(String.valueOf(sales
				.getString(2131099905)) + " " + exportDir
				+ " with file name " + fileName);
		exportDoneDialog.setNeutralButton("OK", new MailDoneClickListener(this));
		exportDoneDialog.show();
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(sales, "",
				"Please wait while generating the report...");
	}
}
