/*
 * Runs the sales summary export for one request code off the UI thread and then reports the result
 * on the activity. onPreExecute shows a progress dialog. doInBackground maps the code to an
 * Export, Mail or Print folder under the given base path, calls ReportExporter with the activity's
 * date range and the owner's zone and title, and returns the code. onPostExecute dismisses the
 * progress dialog and then shows the saved file name or opens the print spreadsheet. The basePath
 * and fileName fields carry state from the worker step to the UI step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SummaryExportTask extends AsyncTask<Object, Integer, Object>
{
	private ProgressDialog progressDialog;
	final AllSalesReports reports;
	/**
	 * Written on the worker thread and read after it in onPostExecute. fileName is only assigned
	 * for codes 1024 and 1025.
	 */
	private String basePath, fileName;
	
	private SummaryExportTask(AllSalesReports reports)
	{
		this.reports = reports;
	}
	
	SummaryExportTask(AllSalesReports reports, byte ignored)
	{
		this(reports);
	}
	
	@Override
	protected void onPreExecute()
	{
		progressDialog = ProgressDialog.show(reports, "", 
                     	"Exporting Sale Summary Report "+
                    	 "Please wait...");
	}
	
	@Override
	protected Object doInBackground(final Object... params) 
	{
		// Separate String arguments arrive as an Object[], so they are copied into a String[]:
		// element 0 is the request code as text, element 1 the base folder.
		String[] param = java.util.Arrays.copyOf(params, params.length, String[].class);
		
		basePath = param[1];
		
		// 1024 = export, 1025 = mail, 1026 = print
		switch (Integer.parseInt(param[0])) {
			case 1024:
				fileName = ReportExporter.exportSummaryReport(reports, 1024,
						basePath+File.separator+"Reports"+File.separator+
								reports.getString(R.string.sales)+File.separator+"Export",
						reports.fromDate, reports.toDate, false,
						ReceiptPrinter.getInstance().getOwnerTycoon(reports).getZone(),
						ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName()+" : Summary Report");
				break;

			case 1025:
				fileName = ReportExporter.exportSummaryReport(reports, 1025,
						basePath+File.separator+"Reports"+File.separator+
								reports.getString(R.string.sales)+File.separator+"Mail",
						reports.fromDate, reports.toDate, true,
						ReceiptPrinter.getInstance().getOwnerTycoon(reports).getZone(),
						ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName()+" : Summary Report");
				break;

			case 1026:
				ReportExporter.exportSummaryReport(reports, 1026,
						basePath+File.separator+"Reports"+File.separator+
								reports.getString(R.string.sales)+File.separator+"Print",
						reports.fromDate, reports.toDate, false,
						ReceiptPrinter.getInstance().getOwnerTycoon(reports).getZone(),
						ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName()+" : Summary Report");
				break;
		}
		
		// Parsed a second time and boxed as the task result that onPostExecute switches on.
		return Integer.parseInt(param[0]);
	}
	
	@Override	
	protected void onPostExecute(Object in) 
	{
		Integer selector = (Integer) in;
		
		if (progressDialog != null) 
		{
			progressDialog.dismiss();
		}
		switch (selector)
		{
			case 1024:
			{
						
				AlertDialog.Builder builder = new AlertDialog.Builder(reports);
				builder.setMessage(reports.getString(R.string.file_name_with_path)+"/Export/"+fileName);
	            // The export and mail dialogs attach different listener classes, each given this
	            // task.
	            builder.setNeutralButton("OK", new CancelDialogListener(this));
	            builder.show();
				break;
			}
			
			case 1025:
			{
				
                AlertDialog.Builder builder = new AlertDialog.Builder(reports);
                builder.setMessage(reports.getString(R.string.file_name_with_path)+"/Mail/"+fileName);
                builder.setNeutralButton("OK", new CancelDialogListenerAlt(this));
                builder.show();
				break;
			}
			
			case 1026:
			{
				
				SimpleDateFormat xlFileNameDisplay = new SimpleDateFormat("dd_MM_yy");
				// The exporter's return value is dropped for print, so the name is rebuilt. It
				// combines the support name, the owner name, the summary tag, today's date as
				// day_month_two-digit-year and .xls, then cleans it with sanitizeFileName.
				String fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(reports).getDisplayName()+"_"+
				ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName()+"_Sales_Summary_"+
						xlFileNameDisplay.format(new Date(System.currentTimeMillis())) + ".xls");
			    
				final String printDirPath =	"Reports"+File.separator+reports.getString(R.string.sales)+File.separator+"Print";
				
				// Opens from a folder relative to Reports; the basePath used by the exporter is
				// not part of this path.
				DocumentHelper.openExcel(reports, printDirPath, fileName);

			}
			break;
		}
	}
}
