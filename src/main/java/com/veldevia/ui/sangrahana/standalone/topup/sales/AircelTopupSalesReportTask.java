/*
 * Exports the items of an AircelTopupSales screen to an .xls file off the UI thread and then shows
 * where it was saved. onPreExecute puts up a progress dialog. doInBackground builds fileName and
 * exportPath and calls TopupReportExporter.exportReport. onPostExecute closes the progress dialog
 * and shows the folder and name in an alert. fileName and exportPath are written only in
 * doInBackground and read after it in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class AircelTopupSalesReportTask extends AsyncTask {
	
	final AircelTopupSales sales;
	String exportPath;
	String fileName;
	private ProgressDialog progressDialog;
	
	private AircelTopupSalesReportTask(
		final AircelTopupSales sales
	) {
		this.sales = sales;
	}

	AircelTopupSalesReportTask(
		final AircelTopupSales sales,
		final byte unused
	) {
		this(sales);
	}

	protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(
			sales,
			"",
			"Please wait while generating the report...");
	}
	
	protected final Object doInBackground(Object[] params) {
		// Example: support name S, owner name O, operator name X and a clock of 123 give
		// S_O_Topup_recharge_by_X_123.xls before sanitizeFileName.
		fileName = 
			ReceiptPrinter.getInstance().sanitizeFileName(
				ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() +  "_"
				+ ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName() + "_"
				+ "Topup_recharge_by_"
				+ FilterData.getOperatorName(sales.filterData.getFilterIndex()) + "_"
				+ Calendar.getInstance().getTimeInMillis() + ".xls");
		
		exportPath = 
				DocumentHelper.getStorePath(sales)
					+ File.separator
					+ "Reports" 
					+ File.separator
					+ sales.getString(R.string.menu_label_merchant_name)
					+ File.separator
					+ "Export";
		
		// Uses exportReport with sales.items and no date label, unlike the date-wise tasks; false
		// and null fill the last two places.
		TopupReportExporter.exportReport(
			sales, 
			sales.items,
			sales.filterData, 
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
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(sales);
		dialogBuilder.setTitle(sales.getTitle().toString());
		dialogBuilder.setMessage(sales.getString(R.string.rep_exp_msg)
			+ " " + exportPath + " with file name "
			+ fileName)
				.setNeutralButton("OK", new NoOpDialogListener(this));
		dialogBuilder.show();
	}
}
