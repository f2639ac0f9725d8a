/*
 * Builds the orders spreadsheet in the background, passes true and the owner's zone to
 * OrderReportExporter, and then reports where the file was saved. A progress dialog is shown in
 * onPreExecute. doInBackground sets the file name and directory and generates the report.
 * onPostExecute dismisses the progress dialog and shows a completion dialog but does not open the
 * file. fileName and directory are written on the background thread and read in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersFlaggedTask extends AsyncTask {

	private ProgressDialog progressDialog;
	String fileName, directory;
	
	final CommodityWiseOrder commodityOrder;

	ExportOrdersFlaggedTask(CommodityWiseOrder commodityOrder){
		this.commodityOrder = commodityOrder;
	}

	ExportOrdersFlaggedTask(CommodityWiseOrder commodityOrder, byte unused){
		this(commodityOrder);
	}
	
	protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(this.commodityOrder, "", 
        		"Please wait while generating the report...");
    }
    
    /**
     * The name has the form S_O_orders_by_<label>_<millis>.xls, built from the support and owner
     * display names, the group-by label and the current milliseconds, then passed through
     * sanitizeFileName.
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
		
    	// This is the same Reports/<orders_report_name>/Export folder under the store path that
    	// the share and with-result tasks use.
    	directory = DocumentHelper.getStorePath(this.commodityOrder) + 
    								File.separator + "Reports" + File.separator + 
    								this.commodityOrder.getString(
    									R.string.orders_report_name) + File.separator + "Export";
    	
    	// true mails the report to the owner's email (held in zone). The save-only export tasks
    	// pass false and null.
    	OrderReportExporter.generateOrdersReport(this.commodityOrder, this.commodityOrder.items, 
    			this.commodityOrder.filterData, directory, 
    			fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(
    					this.commodityOrder).getZone());
		
		return 0;
    }        	

    protected final void onPostExecute(Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		
		// OK goes to ExportFlaggedResultOkListener, whose onClick is empty, so pressing it only
		// closes the dialog.
		AlertDialog.Builder emailAlertDialog = new AlertDialog.Builder(this.commodityOrder);
		emailAlertDialog.setTitle(this.commodityOrder.getTitle().toString());
		emailAlertDialog.setMessage(
				this.commodityOrder.getString(R.string.export_reports_completion_message) + 
					" " + directory + " with file name " + fileName);
		emailAlertDialog.setNeutralButton("OK", new ExportFlaggedResultOkListener(this));
		emailAlertDialog.show();

		return;
    }
}
