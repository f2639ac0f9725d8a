/*
 * Exports the date-wise records of a DatewiseAircelDetails screen to an .xls file in the
 * background, then tells the user where the file was written. AsyncTask runs onPreExecute on the
 * UI thread to show a progress dialog. It runs doInBackground off that thread to build the file
 * name and folder and call TopupReportExporter.exportReportWithDate. It then runs onPostExecute
 * back on the UI thread to close the progress dialog and show the path. fileName and exportPath
 * are set in doInBackground and read only in onPostExecute, which runs after it.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class AircelDatewiseListReportTask extends AsyncTask {
	
	final DatewiseAircelDetails details;
	String exportPath;
	String fileName;
	private ProgressDialog progressDialog;
	
	private AircelDatewiseListReportTask(
		final DatewiseAircelDetails details
	) {
		this.details = details;
	}

	AircelDatewiseListReportTask(
		final DatewiseAircelDetails details,
		final byte unused
	) {
		this(details);
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(
			details,
			"",
			"Please wait while generating the report...");
	}
	
	protected final Object doInBackground(Object[] params) {
		// Example: support name S, owner name O, operator name X and a clock of 123 give
		// S_O_Topup_recharge_by_X_123.xls before sanitizeFileName; the millisecond stamp makes
		// repeated exports differ unless they fall in the same millisecond.
		fileName = 
			ReceiptPrinter.getInstance().sanitizeFileName(
				ReceiptPrinter.getInstance().getSupportTycoon(details).getDisplayName() +  "_"
				+  ReceiptPrinter.getInstance().getOwnerTycoon(details).getDisplayName() + "_"
				+ "Topup_recharge_by_"
				+ FilterData.getOperatorName(details.filterData.getFilterIndex()) + "_"
				+ Calendar.getInstance().getTimeInMillis() + ".xls");
		
		// With store path P and merchant label M this becomes P/Reports/M/Export where the
		// separator is '/'.
		exportPath = 
				DocumentHelper.getStorePath(details)
					+ File.separator
					+ "Reports" 
					+ File.separator
					+ details.getString(R.string.menu_label_merchant_name)
					+ File.separator
					+ "Export";
		
		// Passes true together with the owner's zone, where AircelDatewiseReportTask passes false
		// and null.
		TopupReportExporter.exportReportWithDate(
			details, 
			details.records,
			details.filterData, 
			details.dateLabel,
			exportPath, 
			fileName, 
			true,
			ReceiptPrinter.getInstance().getOwnerTycoon(details).getZone());
		return 0;
	}
	
	protected final void onPostExecute(Object result) {
		// Guards the dismiss in case progressDialog was never assigned.
		if ( null != progressDialog ) {
			progressDialog.dismiss();
		}

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(details);
			dialogBuilder.setTitle(details.getTitle().toString());
			dialogBuilder.setMessage(details.getString(R.string.rep_exp_msg)
				+ " " + exportPath + " with file name "
				+ fileName)
					.setNeutralButton("OK", new AircelDatewiseListDialogListener(this));
			dialogBuilder.show();
	}
}
