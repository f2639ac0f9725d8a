/*
 * Exports the sales report for the chosen period into a Miscellaneous folder in the background. It
 * then hands the file to an external print app if that app's package is installed, and otherwise
 * asks the user whether to install it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PrintReportTask extends AsyncTask
{
	final MiscReportScreen screen;
	String fileName = "";

	protected final Object doInBackground(Object[] params)
	{
		String path = DocumentHelper.getStorePath(screen)+ File.separator+ "Miscellaneous";

		// The file name the exporter returns is kept for onPostExecute, which looks the file up
		// again by folder and name.
		this.fileName = ReportExporter.exportSalesReport(screen, 1025, path, screen.fromTime, screen.toTime, false, null, null);
		return null;
	}

	protected final void onPostExecute(Object result)
	{
		super.onPostExecute((Void)result);

		// The VIEW intent is pinned to that package and typed as an Excel sheet, so only that app
		// receives the file.
		if(ReceiptPrinter.isPackageInstalled(screen, "com.torrofen.printershare"))
		{
			File file = DocumentHelper.getFile(screen, "Miscellaneous", this.fileName);
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setPackage("com.torrofen.printershare");
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
			screen.startActivity(intent);
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
			builder.setTitle("PrinterShare - Not Installed");
			builder.setMessage(screen.getString(R.string.is_print_share)).setPositiveButton("Yes,install now", new PrinterShareInstallListener3(this)).setNegativeButton("No,not now", new PrinterShareDeclineListener(this));

			// The prompt cannot be cancelled, so the user must pick one of the two buttons.
			builder.setCancelable(false);
			builder.show();
		}
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
	}

	private PrintReportTask(MiscReportScreen screen)
	{
		this.screen = screen;
	}

	// Package-visible entry point; the second argument is not used
	PrintReportTask(MiscReportScreen screen, byte ignored)
	{
		this(screen);
	}
}
