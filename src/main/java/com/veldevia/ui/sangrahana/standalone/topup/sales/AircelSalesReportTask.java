/*
 * Builds an Excel report from the filtered top-up rows of an AircelTopupSales screen off the UI
 * thread, then tells the user where the file went. AsyncTask runs onPreExecute on the UI thread to
 * show a progress dialog. It runs doInBackground on a worker thread to name the file, choose the
 * folder and call TopupReportExporter. It then runs onPostExecute on the UI thread to close the
 * dialog and show the result. fileName and reportFolder are set in the background step and read
 * only in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class AircelSalesReportTask extends AsyncTask {
	
	/**
	 * Set in onPreExecute; the null check in onPostExecute covers the case where it was never
	 * shown.
	 */
	private ProgressDialog progressDialog;
	final AircelTopupSales sales;
	String fileName;
	String reportFolder;

	protected final Object doInBackground(Object... params)
	{
		// Parts are joined before sanitizeFileName runs. With support name A, owner name B,
		// operator name X and a clock of 123 ms, the raw name is A_B_Topup_recharge_by_X_123.xls.
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_"+ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName()+"_Topup_recharge_by_"
				+FilterData.getOperatorName(sales.filterData.getFilterIndex())+"_"+Calendar.getInstance().getTimeInMillis()+".xls");
		// The folder is the store path followed by Reports, the static_report_docomo string and
		// Export.
		reportFolder = DocumentHelper.getStorePath(sales)+File.separator+"Reports"+File.separator + sales.getString(R.string.static_report_docomo) + File.separator + "Export";
		// Passes true and the owner's zone, where the Docomo and plain Idea report tasks pass
		// false and null; the return value of 0 is not used.
		TopupReportExporter.exportReport(sales, sales.items, sales.filterData, reportFolder, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(sales).getZone());
		return 0;
	}
	
	protected final void onPostExecute(Object result) {
		if(progressDialog!=null)
			progressDialog.dismiss();
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(sales);
		alertBuilder.setTitle(sales.getTitle().toString());
		// The path shown is the absolute reportFolder built in the background step.
		alertBuilder.setMessage(sales.getString(R.string.success_message_excelreport)+" "+reportFolder+" with file name "+fileName);
		alertBuilder.setNeutralButton("OK", new NoOpDialogClickListener(this));
		alertBuilder.show();
	}

	protected final void onPreExecute()
	{
		progressDialog = ProgressDialog.show(sales,"", "Please wait while generating the report...");
	}
	/**
	 * Only reachable through the two-argument constructor below.
	 */
	private AircelSalesReportTask(AircelTopupSales sales2)
	{
		super();
		sales = sales2;
	}

	AircelSalesReportTask(AircelTopupSales sales2, byte unused)
	{
		this(sales2);
	}

}
