/*
 * Builds the orders spreadsheet in the background and then tells the user where it was saved.
 * onPreExecute shows a progress dialog. doInBackground sets fileName and directory and writes the
 * report with false and null. onPostExecute, on the UI thread, dismisses the progress dialog and
 * shows a completion dialog naming the folder and file. It follows the share task step by step,
 * except that it does not open the file.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersWithResultTask extends AsyncTask {

	private ProgressDialog progressDialog;
	String fileName, directory;
	
	final CommodityWiseOrder commodityOrder;

	ExportOrdersWithResultTask(CommodityWiseOrder commodityOrder){
		this.commodityOrder = commodityOrder;
	}

	ExportOrdersWithResultTask(CommodityWiseOrder commodityOrder, byte unused){
		this(commodityOrder);
	}
	
	protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(this.commodityOrder, "", 
        		"Please wait while generating the report...");
    }
    
    /**
     * The name joins the support and owner display names, the group-by label and the current
     * milliseconds, as S_O_orders_by_<label>_<millis>.xls, and is then sanitized.
     */
    protected final Object doInBackground(Object... args) {
		//  Generate excel file from the commodity-wise orders
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(
							ReceiptPrinter.getInstance().getSupportTycoon(
											this.commodityOrder).getDisplayName() + "_" +  
										ReceiptPrinter.getInstance().getOwnerTycoon(this.commodityOrder).
											getDisplayName() + "_orders_by_" + 
										FilterData.getFilterLabel(
											this.commodityOrder.filterData.getGroupBy()) + 
											"_" + Calendar.getInstance().
												getTimeInMillis() + ".xls");
		
    	// The file goes under store path/Reports/<orders_report_name>/Export, the same folder the
    	// share and flagged tasks use.
    	directory = DocumentHelper.getStorePath(this.commodityOrder) + 
    								File.separator + "Reports" +
    								File.separator + this.commodityOrder.getString(
    								R.string.orders_report_name) + File.separator
    								+ "Export";
    	
    	OrderReportExporter.generateOrdersReport(this.commodityOrder, this.commodityOrder.items, 
    												this.commodityOrder.filterData, directory, 
    												fileName, false, null);
		
		return 0;
    }        	

    protected final void onPostExecute(Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();

		// OK is handled by ExportResultOkListener, whose onClick is empty, so pressing it just
		// closes the dialog.
		AlertDialog.Builder emailAlertDialog = new AlertDialog.Builder(this.commodityOrder);
		emailAlertDialog.setTitle(this.commodityOrder.getTitle().toString());
		emailAlertDialog.setMessage(
				this.commodityOrder.getString(R.string.export_reports_completion_message) + 
					" " + directory + " with file name " + fileName);
		emailAlertDialog.setNeutralButton("OK", new ExportResultOkListener(this));
		emailAlertDialog.show();

		return;
    }
}
