/*
 * Runs one of three report exports for MonthlyLedgerSIMAndCurrencyScreen off the main thread, then
 * tells the user where the file went. onPreExecute shows a progress dialog. doInBackground calls
 * ReportExporter with code 1024 (Export folder), 1025 (Mail folder, flag true) or 1026 (Print
 * folder). onPostExecute dismisses the dialog, then either shows the path or opens the printed
 * sheet. The exporter's file name reaches the result step through the fileName field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ExportReportTask extends AsyncTask {
	private ProgressDialog progressDialog;
	private String basePath, fileName;

	final MonthlyLedgerSIMAndCurrencyScreen screen;
	
	/**
	 * params[0] must be a numeric string holding the code, and params[1] the base folder; fewer
	 * items, a non-String item or a non-numeric code throw here.
	 */
	@Override
	protected final Object	doInBackground(Object... params) {
		// Separate String arguments arrive as an Object[], so they are copied into a String[].
		String []features = java.util.Arrays.copyOf(params, params.length, String[].class);
		basePath = features[1];
		// Each case writes under basePath, Reports, a string-resource folder, and then its own
		// folder, for the range in screen.filterData, titled with the owner's display name.
		switch (Integer.parseInt(features[0])) {
		case 1024:
			fileName = ReportExporter.exportReport(screen, 1024,
				basePath + File.separator + "Reports" + File.separator + screen.getString(2131099950) + File.separator + "Export", 
				screen.filterData.getFromTime(),
				screen.filterData.getToTime(),
				false, 
				ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), 
				ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName() + " : " + "Activations Month Ledger Report");
			break;
		case 1025:
			fileName = ReportExporter.exportReport(screen, 1025,
				basePath + File.separator + "Reports" + File.separator + screen.getString(2131099950) + File.separator + "Mail", 
				screen.filterData.getFromTime(),
				screen.filterData.getToTime(),
				true, 
				ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), 
				ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName() + " : " + "Activations Month Ledger Report");
			break;
		case 1026:
			// The returned name is dropped here; onPostExecute builds its own.
			ReportExporter.exportReport(screen, 1026,
				basePath + File.separator + "Reports" + File.separator + screen.getString(2131099950) + File.separator + "Print", 
				screen.filterData.getFromTime(),
				screen.filterData.getToTime(),
				false, 
				ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), 
				ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName() + " : " + "Activations Month Ledger Report");
			break;
		// Any other code exports nothing but is still returned, and onPostExecute then only
		// dismisses the progress dialog.
		default:
			break;
		}
		
		// The parsed code is boxed to Integer; onPostExecute casts it back and switches on it.
		return Integer.parseInt(features[0]);
	}
	@Override
	protected final void	onPostExecute(Object result) {
		Integer fetchedExportFormat = (Integer)result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		switch (fetchedExportFormat) {
		case 1024:
			// The shown name is the one the exporter wrote.
			AlertDialog.Builder builder  = new AlertDialog.Builder(screen);
			builder.setMessage(screen.getString(2131099908) + "/Export/" + fileName);
			builder.setNeutralButton("OK", new ExportDialogListener(this));
			builder.show();
			break;
		case 1025:
			builder  = new AlertDialog.Builder(screen);
			builder.setMessage(screen.getString(2131099908) + "/Mail/" + fileName);
			builder.setNeutralButton("OK", new ExportMailDialogListener(this));
			builder.show();
			break;
		case 1026:
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MM_yy");
			// The name is rebuilt from the support and owner display names, the ledger label,
			// today's stamp in dd_MM_yy form and .xls, then sanitized; it is opened from a path
			// relative to Reports, not from basePath.
			fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName() + "_" + "Activations_Month_Ledger_" + dateFormat.format(new Date(System.currentTimeMillis())) + ".xls");
			String dir =  "Reports" + File.separator + screen.getString(2131099950) + File.separator + "Print";
			DocumentHelper.openExcel(screen, dir, fileName);
			break;
		}
	}
	
	private ExportReportTask(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen = screen;
	}

	ExportReportTask(MonthlyLedgerSIMAndCurrencyScreen screen, byte unused) {
		this(screen);
	}
	@Override
	protected final void	onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Generating " + "Activations Month Ledger" + " Please wait...");
	}
}
