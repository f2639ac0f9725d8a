/*
 * Writes one of four ledger spreadsheets into the Miscellaneous store folder, then hands the file
 * to an external print app. doInBackground picks the exporter from the period spinner position and
 * records the returned name in fileName. onPostExecute opens that file in the print app if it is
 * installed; otherwise it asks whether to install it. No progress dialog is shown.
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

final class PrinterShareTask extends AsyncTask {
	final MonthlyLedgerSIMAndCurrencyScreen screen;
	private PrinterShareTask(MonthlyLedgerSIMAndCurrencyScreen screen) {
		this.screen=screen;
	}
	PrinterShareTask(MonthlyLedgerSIMAndCurrencyScreen screen, byte b) {
		this(screen);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	/**
	 * Stays empty when the spinner position matches no case, so onPostExecute then looks up an
	 * empty name.
	 */
	String fileName="";
	@Override
	protected Object doInBackground(Object... params) {

		// All four exports share this folder, and onPostExecute reads the file back through
		// DocumentHelper.getFile with the same Miscellaneous name.
		String path = DocumentHelper.getStorePath(screen)+File.separator+"Miscellaneous";
		// Position 0 selects the SIM ledger, 1 the currency ledger, 2 the activations-verified
		// ledger and 3 exportAirtelMoneyLedger. Each is called with request code 1024, no mail
		// flag, and null zone and title.
		switch(screen.periodSpinner.getSelectedItemPosition()) {
		case 0: {
			fileName = ReportExporter.exportSimSalesLedger(screen, 1024,path, screen.filterData.getFromTime(), screen.filterData.getToTime(), false, null, null);			
			break;
		}
		case 1: {
			fileName = ReportExporter.exportCurrencySalesLedger(screen, 1024,path, screen.filterData.getFromTime(), screen.filterData.getToTime(), false, null, null);			
			break;
		}
		case 2: {
			fileName = ReportExporter.exportActivationsVerifiedLedger(screen, 1024,path, screen.filterData.getFromTime(), screen.filterData.getToTime(), false, null, null);		
			break;
		}
		case 3: {
			fileName = ReportExporter.exportAirtelMoneyLedger(screen, 1024,path, screen.filterData.getFromTime(), screen.filterData.getToTime(), false, null, null);			
			break;	
		}
		}
		// The result is unused because onPostExecute takes the file name from the field.
		return null;
	}
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		// The same package id is checked here and set on the intent, so the view intent goes only
		// to that app.
		if(ReceiptPrinter.isPackageInstalled(screen,"com.torrofen.printershare")) {
			File f = DocumentHelper.getFile(screen,"Miscellaneous", fileName);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setPackage("com.torrofen.printershare");
			// The file is passed as a file URI with the Excel MIME type.
			intent.setDataAndType(Uri.fromFile(f), "application/vnd.ms-excel");
			screen.startActivity(intent);
		}
		else {
			AlertDialog.Builder ad = new AlertDialog.Builder(screen);
			ad.setTitle("PrinterShare - Not Installed");
			ad.setMessage(screen.getString(R.string.PrintShareMsg));
			ad.setPositiveButton("Yes,install now", new PrinterShareInstallListener2(this)).
			setNegativeButton("No,not now", new PrinterShareCancelListener2(this));
			// Not cancelable, so the dialog closes only through one of its two buttons.
			ad.setCancelable(false);
			ad.show();
		}
	}
}
