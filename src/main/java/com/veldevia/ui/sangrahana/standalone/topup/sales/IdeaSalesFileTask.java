/*
 * Exports the filtered rows of an IdeaTopupSales screen to an Excel file on a worker thread. It
 * then opens the file through DocomoHelper and shows where it was saved. onPreExecute shows a
 * progress dialog, doInBackground writes the file and onPostExecute runs on the UI thread once the
 * export returns. fileName and reportFolder carry data between those two steps.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class IdeaSalesFileTask extends AsyncTask {

	private ProgressDialog progressDialog;
	final IdeaTopupSales sales;
	String fileName;
	String reportFolder;

	protected final Object doInBackground(Object... params) {
		// Example before sanitizing: support A, owner B, operator X and 123 ms make
		// A_B_Topup_recharge_by_X_123.xls.
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_" +ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName()+"_Topup_recharge_by_"
				+FilterData.getOperatorName(sales.filter.getFilterIndex())+"_"+ Calendar.getInstance().getTimeInMillis() + ".xls");
		// Store path, Reports, the static_report_idea string and Export.
		reportFolder = DocumentHelper.getStorePath(sales) + File.separator+"Reports"+File.separator + sales.getString(R.string.static_report_idea) + File.separator + "Export";
		// Exports with false and null rather than the owner's zone.
		TopupReportExporter.exportReport(sales, sales.rows, sales.filter, reportFolder, fileName, false, null);
		return 0;
	}
	protected final void onPostExecute(Object result) {
		if(progressDialog!=null)
			progressDialog.dismiss();
		// Must use the same segments as reportFolder, minus the store path, so openExcel finds the
		// file just written.
		String folder = "Reports" + File.separator + sales.getString(R.string.static_report_idea) + File.separator + "Export";
		DocumentHelper.openExcel(sales, folder, fileName);
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(sales);
		alertBuilder.setTitle(sales.getTitle().toString());
		alertBuilder.setMessage(sales.getString(R.string.success_message_excelreport)+" "+reportFolder+" with file name "+fileName);
		alertBuilder.setNeutralButton("OK", new IdeaFileOkListener(this));
		alertBuilder.show();
	}
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(sales,"", "Please wait while generating the report...");
	}
	private IdeaSalesFileTask(IdeaTopupSales idea)
	{
		super();
		sales = idea;
	}

	IdeaSalesFileTask(IdeaTopupSales idea, byte unused)
	{
		this(idea);
	}
}
