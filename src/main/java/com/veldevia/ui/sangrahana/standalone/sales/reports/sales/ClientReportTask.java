/*
 * Exports the client-wise report to an Excel file off the UI thread and then opens it.
 * onPreExecute shows a progress dialog. doInBackground builds the file name and folder and writes
 * sales.reportItems under sales.filterData. onPostExecute closes the dialog, opens the file and
 * shows an alert giving its folder and name. The fileName and exportPath fields carry the worker's
 * results over to onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/*package*/ final class ClientReportTask extends AsyncTask
{
	final ClientWiseSales sales;
	
	private ClientReportTask (ClientWiseSales sale)
	{
		this.sales = sale;
	}	
	
	// Lets other classes in the package create the task
	ClientReportTask (ClientWiseSales sale, byte unused)
	{
		this(sale);
	}
	
	protected final void onPreExecute ()
	{
		progressDialog = ProgressDialog.show(sales, "", "Please wait while generating the report...");		
	}
	
	protected final Object doInBackground (Object... params)
	{		
		// The name joins both display names, the report type label and the current time in
		// milliseconds, as in <support>_<owner>_sales_by_<label>_<millis>.xls, so repeated exports
		// differ by the time part before sanitizeFileName is applied.
		fileName = ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_"
					+ ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName()
					+ "_sales_by_"+FilterData.getLabel(sales.filterData.getReportType())+"_"					
					+ Calendar.getInstance().getTimeInMillis() + ".xls";
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);
		exportPath = DocumentHelper.getStorePath(sales) + File.separator + "Reports" + File.separator + sales.getString(R.string.app_name) + File.separator + "Export";				
		
		SalesReportExporter.exportSalesReport(sales, sales.reportItems, sales.filterData, exportPath, fileName, false, null);
						
		return 0;
	}
	
	protected final void onPostExecute (Object result)
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		
		// Same Reports, app name and Export subfolders as exportPath, but given without the
		// store-path prefix that exportPath starts with.
		String directoryPath = "Reports" + File.separator+ sales.getString(R.string.app_name)+File.separator+"Export" ;
		DocumentHelper.openExcel(sales, directoryPath, fileName);	
		
		CharSequence titile = sales.getTitle();
	
		AlertDialog.Builder builder = new AlertDialog.Builder(sales);		
		builder.setTitle(titile.toString());
		builder.setMessage(sales.getString(R.string.exported_excel_file)+" "+ exportPath+" with file name "+fileName);
		builder.setNeutralButton("OK", new NoOpClickListener(this));		
		builder.show();
	}
	
	/*package*/ String fileName;
	/*package*/ String exportPath;
	private ProgressDialog progressDialog;
}
