/*
 * Exports the date-wise records of a DatewiseAirtelDetails screen to an .xls file off the UI
 * thread, then opens the file and reports its location. onPreExecute shows a progress dialog.
 * doInBackground builds fileName and exportPath and calls
 * TopupReportExporter.exportReportWithDate. onPostExecute dismisses the progress dialog, asks
 * DocumentHelper.openExcel to open the new file, and shows a message with the full path. fileName
 * and exportPath are written only in doInBackground, so onPostExecute relies on it having run
 * first.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class AirtelDatewiseMoveReportTask extends AsyncTask {
	
	final DatewiseAirtelDetails details;
	String exportPath;
	String fileName;
	private ProgressDialog progressDialog;
	
	private AirtelDatewiseMoveReportTask(
		final DatewiseAirtelDetails details
	) {
		this.details = details;
	}

	AirtelDatewiseMoveReportTask(
		final DatewiseAirtelDetails details,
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
		// S_O_Topup_recharge_by_X_123.xls before sanitizeFileName.
		fileName = 
			ReceiptPrinter.getInstance().sanitizeFileName(
				ReceiptPrinter.getInstance().getSupportTycoon(details).getDisplayName() +  "_"
				+ ReceiptPrinter.getInstance().getOwnerTycoon(details).getDisplayName() + "_"
				+ "Topup_recharge_by_"
				+ FilterData.getOperatorName(details.filterData.getFilterIndex()) + "_"
				+ Calendar.getInstance().getTimeInMillis() + ".xls");
		
		exportPath = 
				DocumentHelper.getStorePath(details)
					+ File.separator
					+ "Reports" 
					+ File.separator
					+ details.getString(R.string.menu_label_merchant_name)
					+ File.separator
					+ "Export";
		
		// Passes false and null, where AirtelDatewiseListReportTask passes true and the owner's
		// zone.
		TopupReportExporter.exportReportWithDate(
			details, 
			details.records, 
			details.filterData, 
			details.dateLabel,
			exportPath, 
			fileName, 
			false,
			null);
		return 0;
	}
	
	protected final void onPostExecute(Object result) {
		if ( null != progressDialog ) {
			progressDialog.dismiss();
		}
		
		// This is the same folder as exportPath but without the DocumentHelper.getStorePath
		// prefix; openExcel receives this relative form together with fileName.
		String fileLocation = 
				"Reports" 
					+ File.separator
					+ details.getString(R.string.menu_label_merchant_name)
					+ File.separator
					+ "Export";
		
		DocumentHelper.openExcel(details, fileLocation, fileName);
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(details);
		dialogBuilder.setTitle(details.getTitle().toString());
		dialogBuilder.setMessage(details.getString(R.string.rep_exp_msg)
			+ " " + exportPath + " with file name "
			+ fileName)
				.setNeutralButton("OK", new AirtelDatewiseMoveDialogListener(this));
		dialogBuilder.show();
	}
}
