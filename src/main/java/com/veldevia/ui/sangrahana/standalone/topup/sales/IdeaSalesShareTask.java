/*
 * Exports the filtered IdeaTopupSales rows to Excel on a worker thread and shows the saved
 * location, without opening the file. It differs from IdeaSalesReportTask only in passing true and
 * the owner's zone to TopupReportExporter. fileName and reportFolder are filled before
 * onPostExecute reads them.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class IdeaSalesShareTask extends AsyncTask {
	
	private ProgressDialog progressDialog;
	final IdeaTopupSales sales;
	String fileName;
	String reportFolder;

	protected final Object doInBackground(Object... params)
	{
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_"+ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName()+"_Topup_recharge_by_"
				+FilterData.getOperatorName(sales.filter.getFilterIndex())+"_"+Calendar.getInstance().getTimeInMillis()+".xls");
		reportFolder = DocumentHelper.getStorePath(sales)+File.separator+"Reports"+File.separator + sales.getString(R.string.static_report_idea) + File.separator + "Export";
		// Reads the owner's zone again on the worker thread; the file name uses the same owner's
		// display name.
		TopupReportExporter.exportReport(sales, sales.rows, sales.filter, reportFolder, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(sales).getZone());
		return 0;
	}
	
	protected final void onPostExecute(Object result)
	{
		if(progressDialog!=null)
			progressDialog.dismiss();

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(sales);
		alertBuilder.setTitle(sales.getTitle().toString());
		alertBuilder.setMessage(sales.getString(R.string.success_message_excelreport)+" "+reportFolder+" with file name "+fileName);
		alertBuilder.setNeutralButton("OK", new IdeaShareOkListener(this));
		alertBuilder.show();
	}
	protected final void onPreExecute()
	{
		progressDialog = ProgressDialog.show(sales,"", "Please wait while generating the report...");
	}
	private IdeaSalesShareTask(IdeaTopupSales idea)
	{
		super();
		sales = idea;
	}

	IdeaSalesShareTask(IdeaTopupSales idea, byte unused)
	{
		this(idea);
	}

}
