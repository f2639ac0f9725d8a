/*
 * Writes the sales report for the screen's chosen period on a background thread, then shows where
 * it went or opens it. The caller passes a numeric code and a base storage path as strings.
 * doInBackground picks the Export, Mail or Print subfolder from the code and returns the code, so
 * onPostExecute branches the same way.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

final class ExportReportTask2 extends AsyncTask
{
	final MiscReportScreen screen;
	private ProgressDialog progressDialog;
	/**
	 * Export and Mail store the exporter's returned file name here for the result dialog; the
	 * print code leaves it unset.
	 */
	private String path, fileName;
	protected final Object doInBackground(Object[] params)
	{
		// Params must all be Strings, with index 0 a numeric code and index 1 the base path;
		// copyOf throws ArrayStoreException for other element types.
		String[] args = java.util.Arrays.copyOf(params, params.length, String[].class);

		this.path = args[1];

		// An unknown code matches no case; it is still returned, and onPostExecute then only
		// closes the progress dialog.
		switch(Integer.parseInt(args[0]))
		{
			case 1024:
			{
				// A base B gives B/Reports/S/Export, where S is the localized report folder
				// string.
				String path = this.path+ File.separator+ "Reports"+ File.separator+ screen.getString(R.string.cb_view_all_sales_exp)+ File.separator+ "Export";

				fileName = ReportExporter.exportSalesReport(screen, 1024, path, screen.fromTime, screen.toTime, false, ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone(),
						ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName()+ " : All Sales Report");
				break;
			}
			case 1025:
			{
				String path = this.path+ File.separator+ "Reports"+ File.separator+ screen.getString(R.string.cb_view_all_sales_exp)+ File.separator+ "Mail";

				fileName = ReportExporter.exportSalesReport(screen, 1025, path, screen.fromTime, screen.toTime, true, ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone(),
						ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName()+ " : All Sales Report");
				break;
			}
			case 1026:
			{
				String path = this.path+ File.separator+ "Reports"+ File.separator+ screen.getString(R.string.cb_view_all_sales_exp)+ File.separator+ "Print";

				ReportExporter.exportSalesReport(screen, 1026, path, screen.fromTime, screen.toTime, false, ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone(),
						ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName()+ " : All Sales Report");
				break;
			}
		}
		// Returning the parsed code boxes it as an Integer, which onPostExecute casts back.
		return Integer.parseInt(args[0]);
	}

	/**
	 * Runs on the UI thread. Export and Mail name the file the exporter wrote; View rebuilds the name
	 * from today's date: names S and O give S_O_All_Sales_dd_MM_yy.xls before sanitizing.
	 */
	protected final void onPostExecute(Object result)
	{
		int reportType = ((Integer)result).intValue();
		if(progressDialog != null)
		{
			progressDialog.dismiss();
		}

		switch(reportType)
		{
			case 1024:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				// The message is the localized path prefix plus subfolder and file name; prefix P
				// and name r.xls give P/Export/r.xls.
				builder.setMessage(screen.getString(R.string.al_path)+ "/Export/"+ fileName);
				builder.setNeutralButton("OK", new ExportDoneListener(this));
				builder.show();
				break;
			}
			case 1025:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(screen);
				builder.setMessage(screen.getString(R.string.al_path)+ "/Mail/"+ fileName);
				builder.setNeutralButton("OK", new MailDoneListener(this));
				builder.show();
				break;
			}
			case 1026:
			{
				SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yy");
				String fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(this.screen).getDisplayName()+ "_"+
						ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName()+ "_All_Sales_"+
						sdf.format(new Date(System.currentTimeMillis()))+
						".xls");
				// This path carries no base directory, unlike the one used when the file was
				// written.
				String path = "Reports"+ File.separator+ screen.getString(R.string.cb_view_all_sales_exp)+ File.separator+ "Print";
				DocumentHelper.openExcel(screen, path, fileName);
				break;
			}
		}
	}

	protected final void onPreExecute()
	{
		this.progressDialog = ProgressDialog.show(screen, "", "Exporting All Sales Report Please wait...");
	}

	/**
	 * Keeps the screen as the UI context and as the source of fromTime and toTime, which are read
	 * when the background work runs.
	 */
	ExportReportTask2(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	// Package-visible entry point; the second argument is not used
	ExportReportTask2(MiscReportScreen screen, byte ignored)
	{
		this(screen);
	}
}
