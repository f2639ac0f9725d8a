/*
 * Exports the order items report to a fixed "Miscellaneous" folder under the store path, then
 * hands it to an external print app. doInBackground writes the sheet for the screen's date range
 * and keeps the returned name in filePath. onPostExecute opens that file in the app whose package
 * id it checks. When that app is absent, it shows a non-cancelable dialog whose buttons lead to
 * InstallPrinterShareListener or CancelInstallPrinterShareListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

/**
 * Exports the order items report and sends it to PrinterShare
 * 
 */
final class ExportToPrinterShareTask extends AsyncTask{


	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground(Object... params) {

    	// For a store path "S" this builds "S/Miscellaneous".
    	String storePath = String.valueOf( DocumentHelper.getStorePath( this.screen ) );
        final StringBuilder sb = new StringBuilder( storePath );
		sb.append( File.separator );
		sb.append( "Miscellaneous" );
		storePath = sb.toString();

		// Uses mode 1025 with null zone and title; the returned name is later resolved against the
		// same folder by DocumentHelper.getFile.
		this.filePath = ReportExporter.exportOrderItems(
				this.screen,
				1025,
				storePath,
				this.screen.selectedFromDate,
				this.screen.selectedToDate,
				false,
				null, null);
		return null;

	}

	@Override
	protected final void onPostExecute(final Object unused) {
		super.onPostExecute((Void) unused);
		final boolean bool = ReceiptPrinter.isPackageInstalled(this.screen, "com.torrofen.printershare");
		if (bool == true){
			final File file = DocumentHelper.getFile(
					this.screen, "Miscellaneous", filePath);
			final Intent intent = new Intent("android.intent.action.VIEW");
			// setPackage limits the VIEW intent to that one app, so no chooser appears; the MIME
			// type marks the file as a spreadsheet.
			intent.setPackage("com.torrofen.printershare");
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
			this.screen.startActivity(intent);
		}
		else{
			final AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
	        builder.setTitle("PrinterShare - Not Installed");
	        builder.setMessage( this.screen.getString(R.string.PrinterShareMsg) );
	        builder.setPositiveButton("Yes,install now", new InstallPrinterShareListener(this))
	        		.setNegativeButton("No,not now", new CancelInstallPrinterShareListener(this));
	        // Not cancelable, so the user has to press one of the two buttons.
	        builder.setCancelable(false);
	        builder.show();

		}

	}
	
	ExportToPrinterShareTask(final OrdersOrderAndFilterScreen orderItemsOrderAndFilterScreen) {
		this.screen = orderItemsOrderAndFilterScreen;

	}
	
	/**
     * File generated for sending it to PrinterShare for printing
     */
    String filePath = "";

    /**
     * A reference to outer class's instance
     */
    final OrdersOrderAndFilterScreen screen;
}
