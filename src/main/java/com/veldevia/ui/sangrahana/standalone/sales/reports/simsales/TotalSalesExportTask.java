/*
 * Runs one of three total-sales report actions off the UI thread. Each action builds its own
 * folder under the base path and calls the shared exporter with the owner's zone and a titled
 * heading. A progress dialog is shown before the work and dismissed after it. The action code is
 * passed from doInBackground to onPostExecute, which shows the exported name for export and mail,
 * or opens the spreadsheet for print.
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

final class TotalSalesExportTask extends AsyncTask
{
	TotalSalesExportTask(MiscReportScreen _screen) {
		screen = _screen;
	}

	TotalSalesExportTask(MiscReportScreen _screen, byte b0) {
		this(_screen);
	}

	private ProgressDialog progressDialog;
	private String basePath, fileName;
	
	@Override
	protected final void onPreExecute() {
		// The progress dialog is kept in a field so onPostExecute can dismiss it on the UI thread.
		progressDialog = ProgressDialog.show(screen, "", "Exporting Total Sales Report Please wait...");
	}

	// input[0] is the action code (1024 export, 1025 mail, 1026 print), input[1] the base path
	@Override
	protected final Object doInBackground(Object ainput[])
	{
		// The cast needs the task to be executed with a String array; any other array type throws
		// ClassCastException.
		String input[] = (String[])ainput;
		basePath = input[1];
		// A non-numeric code throws NumberFormatException. Any code other than 1024, 1025 or 1026
		// runs nothing.
		switch (Integer.parseInt(input[0])) {
		case 1024:
			// With base /b the folder is /b/Reports/<total sales title>/Export; the mail and print
			// cases differ only in the last folder name.
			String sourcedir = (new StringBuilder(String.valueOf(basePath))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.title_total_sales)).append(File.separator).append("Export").toString();
			// The heading is the owner's display name followed by " : Total Sales Report".
			fileName = ReportExporter.exportReport(screen, 1024, sourcedir, screen.fromTime, screen.toTime, false, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), (new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()))).append(" : Total Sales Report").toString());
			break;
		case 1025:
			String sourcedir1 = (new StringBuilder(String.valueOf(basePath))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.title_total_sales)).append(File.separator).append("Mail").toString();
			// The mail case is the only one that passes true in the exporter's boolean argument.
			fileName = ReportExporter.exportReport(screen, 1025, sourcedir1, screen.fromTime, screen.toTime, true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), (new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()))).append(" : Total Sales Report").toString());
			break;
		case 1026:
			String sourcedir2 = (new StringBuilder(String.valueOf(basePath))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.title_total_sales)).append(File.separator).append("Print").toString();
			// The print case ignores the exporter's return value; onPostExecute rebuilds the file
			// name itself.
			ReportExporter.exportReport(screen, 1026, sourcedir2, screen.fromTime, screen.toTime, false, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), (new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()))).append(" : Total Sales Report").toString());
			break;
		}
		// The code is returned boxed so onPostExecute can branch on it; it is parsed again here
		// from the same string.
		return Integer.parseInt(input[0]);
	}
	
	@Override
	protected final void onPostExecute(Object iresult)
	{
		Integer result = (Integer)iresult;
				
		// The null check covers the case where onPreExecute did not set the dialog.
		if (progressDialog != null)
			progressDialog.dismiss();
		switch (result.intValue()) {
		case 1024:
			// The shown name is the one the exporter wrote.
			AlertDialog.Builder builder = new AlertDialog.Builder(screen);
			// The message is the exported-report string followed by "/Export/" and the name the
			// export step returned.
			builder.setMessage((new StringBuilder(String.valueOf(screen.getString(R.string.msg_report_exported)))).append("/Export/").append(fileName).toString());
			builder.setNeutralButton("OK", new ExportResultDismissListener(this));
			builder.show();
			break;
		case 1025:
			AlertDialog.Builder builder1 = new AlertDialog.Builder(screen);
			// The same message as export, but with the "/Mail/" folder and the name from the mail
			// export.
			builder1.setMessage((new StringBuilder(String.valueOf(screen.getString(R.string.msg_report_exported)))).append("/Mail/").append(fileName).toString());
			builder1.setNeutralButton("OK", new MailResultDismissListener(this));
			builder1.show();
			break;
		case 1026:
			// dd_MM_yy gives a two-digit day, month and year joined by underscores.
			SimpleDateFormat sdfprint = new SimpleDateFormat("dd_MM_yy");
			// The name is the support display name, the owner display name, "Total_Sales" and
			// today's date, joined by underscores with ".xls" added, then sanitized. It must agree
			// with the name the print export writes, because this name is used to find the file.
			String filepath_print = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName()))).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()).append("_Total_Sales_").append(sdfprint.format(new Date(System.currentTimeMillis()))).append(".xls").toString());
			String filePathPrint = (new StringBuilder("Reports")).append(File.separator).append(screen.getString(R.string.title_total_sales)).append(File.separator).append("Print").toString();
			// The relative folder mirrors the print export folder, without the base path.
			DocumentHelper.openExcel(screen, filePathPrint, filepath_print);
			break;
		}
	}
	
	final MiscReportScreen screen;
}
