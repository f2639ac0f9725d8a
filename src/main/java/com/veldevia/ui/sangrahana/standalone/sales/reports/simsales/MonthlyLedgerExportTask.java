/*
 * Background job that writes the recharge sales month ledger for the screen's current filter range
 * and then reports, shows or opens the result. The first string parameter selects the action (1024
 * export, 1025 mail, 1026 print) and the second is the storage root. onPreExecute shows a progress
 * dialog, doInBackground has ReportExporter write the file under Reports, then a folder named by a
 * string resource, then an action folder, and returns the same code. onPostExecute dismisses the
 * progress dialog and branches on that code. fileName carries the exporter's returned name from
 * the background step to the UI step.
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

final class MonthlyLedgerExportTask extends
		AsyncTask<String, Void, Integer> {
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background write
	 * visible to the UI-thread read.
	 */
	private String basePath, fileName;
	final MonthlyLedgerSIMAndCurrencyScreen screen;

	/**
	 * Needs at least two parameters: params[0] a decimal action code and params[1] the root
	 * folder; a non-numeric code makes parseInt throw here.
	 */
	protected final Integer doInBackground(String... paramsArgs) {
		String[] params = paramsArgs;
		basePath = params[1];

		// A code outside 1024 to 1026 writes nothing but is still returned, and onPostExecute then
		// does nothing for it.
		switch (Integer.parseInt(params[0]))
		{
		case 1024:
			// For a root of /storage/app the path becomes /storage/app/Reports/<resource
			// folder>/Export on a system where File.separator is a slash.
			String exportPath = (basePath + File.separator + "Reports" + File.separator
					+ screen
							.getString(2131099951) + File.separator + "Export");
			MonthlyLedgerSIMAndCurrencyScreen exportScreen =
					screen;
			long exportFrom =
					screen.filterData.getFromTime(),
					exportTo = screen.filterData.getToTime();
			String exportKey = ReceiptPrinter.getInstance().getOwnerTycoon(screen)
					.getZone();
			// Only the mail branch passes true for the sixth argument; the other two branches are
			// otherwise the same call with another code and folder.
			fileName = ReportExporter.generateLedgerReport(exportScreen, 1024, exportPath, exportFrom,
					exportTo, false, exportKey, ReceiptPrinter.getInstance()
							.getOwnerTycoon(screen).getDisplayName()
							+ " : Recharge Sales Month Ledger Report");
			break;
		case 1025:
			String mailPath = (basePath + File.separator + "Reports" + File.separator
					+ screen
							.getString(2131099951) + File.separator + "Mail");
			MonthlyLedgerSIMAndCurrencyScreen mailScreen =
					screen;
			long mailFrom =
					screen.filterData.getFromTime(),
					mailTo = screen.filterData.getToTime();
			String mailKey = ReceiptPrinter.getInstance().getOwnerTycoon(screen)
					.getZone();
			fileName = ReportExporter.generateLedgerReport(mailScreen, 1025, mailPath, mailFrom,
					mailTo, true, mailKey, ReceiptPrinter.getInstance()
							.getOwnerTycoon(screen).getDisplayName()
							+ " : Recharge Sales Month Ledger Report");
			break;
		case 1026:
			String printPath = (basePath + File.separator + "Reports" + File.separator
					+ screen
							.getString(2131099951) + File.separator + "Print");
			MonthlyLedgerSIMAndCurrencyScreen printScreen =
					screen;
			long printFrom =
					screen.filterData.getFromTime(),
					printTo = screen.filterData.getToTime();
			String printKey = ReceiptPrinter.getInstance().getOwnerTycoon(screen)
					.getZone();
			// The returned name is not stored here, so onPostExecute builds the print file name on
			// its own.
			ReportExporter.generateLedgerReport(printScreen, 1026, printPath, printFrom,
					printTo, false, printKey, ReceiptPrinter.getInstance()
							.getOwnerTycoon(screen).getDisplayName()
							+ " : Recharge Sales Month Ledger Report");
			break;
		}

		// Returning the parsed code lets onPostExecute pick the same branch this method took.
		return Integer.parseInt(params[0]);
	}

	protected final void onPostExecute(Integer code) {

		// Dismissed before any result dialog so the progress dialog does not stay on top of it.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		switch (code)
		{
		case 1024:
			MonthlyLedgerSIMAndCurrencyScreen dialogContext1 =
					screen;
			// The displayed name is the one the exporter wrote, in the folder it wrote.

			AlertDialog.Builder exportBuilder = new AlertDialog.Builder(
					dialogContext1);
			// The shown path uses literal slashes, while the written path used File.separator.
			exportBuilder.setMessage(screen
					.getString(2131099907)
					+ " Reports/" + screen.getString(2131099951) + "/Export/" + fileName);
			exportBuilder.setNeutralButton("OK",
					new LedgerResultCancelListener(this));
			exportBuilder.show();
			break;
		case 1025:
			MonthlyLedgerSIMAndCurrencyScreen dialogContext2 =
					screen;

			AlertDialog.Builder mailBuilder = new AlertDialog.Builder(
					dialogContext2);
			mailBuilder.setMessage(screen
					.getString(2131099907)
					+ " Reports/" + screen.getString(2131099951) + "/Mail/" + fileName);
			mailBuilder.setNeutralButton("OK",
					new LedgerPrintCancelListener(this));
			mailBuilder.show();
			break;
		case 1026:
			// Print builds the name from the support and owner display names, a fixed label and
			// the current day in dd_MM_yy form, then passes it through
			// ReceiptPrinter.sanitizeFileName before opening the file in the Print folder.
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd_MM_yy");
			ReceiptPrinter.getInstance();
			String rawName = ReceiptPrinter.getInstance()
					.getSupportTycoon(screen).getDisplayName()
					+ "_"
					+ ReceiptPrinter.getInstance()
							.getOwnerTycoon(screen).getDisplayName()
					+ "_Recharge_Sales_Month_Ledger_"
					+ dateFormat
							.format(new Date(System
									.currentTimeMillis()))
					+ ".xls";
			String name = ReceiptPrinter.sanitizeFileName(rawName);
			String folder = "Reports"
					+ File.separator
					+ screen
							.getString(2131099951)
					+ File.separator + "Print";
			DocumentHelper.openExcel(screen, folder, name);
			break;
		}
	}

	private MonthlyLedgerExportTask(MonthlyLedgerSIMAndCurrencyScreen parentScreen) {
		screen = parentScreen;
	}

	/**
	 * The byte argument is ignored; it only gives the package a constructor other than the private
	 * one.
	 */
	MonthlyLedgerExportTask(MonthlyLedgerSIMAndCurrencyScreen parentScreen, byte unused) {
		this(parentScreen);
	}

	/**
	 * Runs on the UI thread before doInBackground, so the progress dialog is up for the whole
	 * export.
	 */
	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "",
				"Generating Recharge Sales Month Ledger  Please wait...");
	}


}
