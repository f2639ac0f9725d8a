/*
 * Exports the filtered rows of a DocomoTopupSales screen to an Excel file on a background thread.
 * Once done, it opens the file through DocomoHelper and shows a message. Progress dialog, export
 * and message run in AsyncTask's fixed order. fileName and reportFolder are written by
 * doInBackground before onPostExecute reads them.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class DocomoSalesReportTask extends AsyncTask {
	
	private ProgressDialog progressDialog;
	final DocomoTopupSales sales;
	String fileName;
	String reportFolder;

	protected final Object doInBackground(Object... params)
	{
		// Example before sanitizing: support name A, owner name B, operator X and a clock of 123
		// ms give A_B_Topup_recharge_by_X_123.xls.
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_" +ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName()+"_Topup_recharge_by_"
				+FilterData.getOperatorName(sales.filter.getFilterIndex())+"_"+ Calendar.getInstance().getTimeInMillis() + ".xls");
		reportFolder = DocumentHelper.getStorePath(sales) + File.separator+"Reports"+File.separator + sales.getString(R.string.static_report_docomo) + File.separator + "Export";
		// false and null are passed here, where the Aircel and Idea share tasks pass true and the
		// owner's zone.
		TopupReportExporter.exportReport(sales, sales.rows, sales.filter, reportFolder, fileName, false, null);
		return 0;
	}
	
	protected final void onPostExecute(Object result) {
		if(progressDialog!=null)
			progressDialog.dismiss();
		// A path relative to the store root, rebuilt from the same segments as reportFolder.
		// Changing either one alone makes openExcel look in a different folder from the one
		// written.
		String folder = "Reports" + File.separator + sales.getString(R.string.static_report_docomo) + File.separator + "Export";
		// Called before the alert is built, so the message dialog is shown after the open request.
		DocumentHelper.openExcel(sales, folder, fileName);
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(sales);
		alertBuilder.setTitle(sales.getTitle().toString());
		alertBuilder.setMessage(sales.getString(R.string.success_message_excelreport)+" "+reportFolder+" with file name "+fileName);
		alertBuilder.setNeutralButton("OK", new DocomoReportOkListener2(this));
		alertBuilder.show();
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(sales,"", "Please wait while generating the report...");
	}
	private DocomoSalesReportTask(DocomoTopupSales docomo)
	{
		super();
		sales = docomo;
	}

	DocomoSalesReportTask(DocomoTopupSales docomo, byte unused)
	{
		this(docomo);
	}

}
