/*
 * Writes the monthly ledger spreadsheet through ReportExporter.exportAirtelMoneyLedger on a
 * background thread, then reports or opens the result. onPreExecute shows a progress dialog.
 * doInBackground picks a subfolder from the request code and writes the file. onPostExecute
 * dismisses the progress dialog and either shows the saved location or opens the file. The request
 * code reaches onPostExecute as the returned Integer, while the exported name travels in the
 * fileName field. execute must be given two Strings: the code as text and the base folder.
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

final class AirtelLedgerReportTask extends AsyncTask {
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	/**
	 * doInBackground writes these and onPostExecute reads fileName; AsyncTask runs the two in that
	 * order, so the UI thread sees the value.
	 */
	private String path, fileName;
	private ProgressDialog progressDialog;
	private AirtelLedgerReportTask(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen=screen;
	}
	/**
	 * The byte parameter only selects this overload, and its value is never read.
	 */
	AirtelLedgerReportTask(MonthlyLedgerSIMAndCurrencyScreen screen, byte b) {
		this(screen);
	}
	@Override
	protected void onPreExecute() {
		// Kept in a field so that onPostExecute can dismiss it once the exporter returns.
		progressDialog = ProgressDialog.show(screen, "", "Generating Airtel Money Sales Month Ledger  Please wait...");
	}
	@Override
	protected Object doInBackground(Object... params) {
		// Separate String arguments arrive as an Object[], so they are copied into a String[]:
		// element 0 is the request code as text, element 1 the base folder.
		String[] inputParams = java.util.Arrays.copyOf(params, params.length, String[].class); 
		path = inputParams[1];
		// request codes: 1024 export, 1025 mail, 1026 print
		switch (Integer.parseInt(inputParams[0])) {
		case 1024: {
			// For example, base folder /b gives /b/Reports/<Report27 text>/Export.
			String filePath = path+File.separator+"Reports"+File.separator+screen.getString(R.string.Report27)+File.separator+"Export";
			// Only the mail request passes true for the boolean. The zone and the titled display
			// name both come from the owner record that ReceiptPrinter returns.
			fileName = ReportExporter.exportAirtelMoneyLedger(screen, 1024,filePath, screen.filterData.getFromTime(), screen.filterData.getToTime(), false, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()+" : Airtel Money Sales Month Ledger Report");
			break;
		}
		case 1025: {
			String filePath = path+File.separator+"Reports"+File.separator+screen.getString(R.string.Report27)+File.separator+"Mail";
			fileName = ReportExporter.exportAirtelMoneyLedger(screen, 1025,filePath, screen.filterData.getFromTime(), screen.filterData.getToTime(), true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()+" : Airtel Money Sales Month Ledger Report");
			break;
		}
		case 1026: {
			String filePath = path+File.separator+"Reports"+File.separator+screen.getString(R.string.Report27)+File.separator+"Print";
			// For print, the returned name is not stored; onPostExecute rebuilds a name itself to
			// open the file.
			ReportExporter.exportAirtelMoneyLedger(screen, 1026,filePath, screen.filterData.getFromTime(), screen.filterData.getToTime(), false, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()+" : Airtel Money Sales Month Ledger Report");			
			break;
		}
		}
		// Parsed again so that onPostExecute switches on the same code. A code outside 1024–1026
		// writes nothing and matches no case in either switch.
		return Integer.parseInt(inputParams[0]);
	}
	@Override
	protected void onPostExecute(Object result) {
		Integer r = (Integer) result;
		// Null only if onPreExecute did not run before this callback.
		if(progressDialog!=null)
			progressDialog.dismiss();
		switch (r) {
		case 1024: {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen);
			// The shown path is the FolderLoc7 text, then the subfolder, then the name returned by
			// the exporter.
			alertDialog.setMessage(screen.getString(R.string.FolderLoc7)+"/Export/"+fileName);
			alertDialog.setNeutralButton("OK", new AirtelExportOkListener(this));
			alertDialog.show();
			break;
		}
		case 1025: {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(screen);
			alertDialog.setMessage(screen.getString(R.string.FolderLoc7)+"/Mail/"+fileName);
			alertDialog.setNeutralButton("OK", new AirtelMailOkListener(this));
			alertDialog.show();
			break;
		}
		case 1026: {
			SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yy");
			// The name is built from the support display name, the owner display name, a fixed
			// label and today's date as day_month_two-digit-year. It is then sanitized and opened
			// from Reports/<Report27 text>/Print.
			String fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName()+"_"+ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()+"_"+"Airtel_Money_Sales_Month_Ledger_"+sdf.format(new Date(System.currentTimeMillis()))+".xls");
			String filePath = "Reports"+File.separator+screen.getString(R.string.Report27)+File.separator+"Print";
			DocumentHelper.openExcel(screen, filePath, fileName);
			break;
		}
		}

	}
}
