/*
 * Writes the commodity-wise list to an Excel file in the background and hands the file to the
 * printer. onPreExecute shows a progress dialog. doInBackground sets fileName and exportPath and
 * exports sales.commodityList with sales.filterData. onPostExecute dismisses the dialog and calls
 * sendExcelToPrinter with the folder resource and fileName.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/*package*/ final class CommodityReportTask extends AsyncTask
{
	final CommodityWiseSales sales;
	
	private CommodityReportTask (CommodityWiseSales sale)
	{				
		sales = sale;
	}
	
	// Lets other classes in the package create the task
	CommodityReportTask (CommodityWiseSales sale, byte unused)
	{
		this(sale);
	}
	
	protected void onPreExecute ()
	{
		progressDialog = ProgressDialog.show(sales, "", "Please wait while generating the report...");		
	}
	protected Object doInBackground (Object... params)
	{		
		// Same naming as the client export: both display names, the report label and the time in
		// milliseconds, then passed through sanitizeFileName.
		fileName = ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_"
		+ ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName()
		+ "_sales_by_"+FilterData.getLabel(sales.filterData.getReportType())+"_"					
		+ Calendar.getInstance().getTimeInMillis() + ".xls";
		
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);
		exportPath = DocumentHelper.getStorePath(sales) + File.separator + sales.getString(2131099960);
		
		SalesReportExporter.exportSalesReport(sales,sales.commodityList, sales.filterData, exportPath, fileName, false, null);
				
		return 0;
	}
	
	protected void onPostExecute (Object result)
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
		// The folder passed here is the same string resource that was appended to the store path
		// to form exportPath.
		ReceiptPrinter.getInstance().sendExcelToPrinter(sales, sales.getString(2131099960), fileName);
	}
	
	/*package*/ String fileName;
	/*package*/ String exportPath;
	private ProgressDialog progressDialog;
}
