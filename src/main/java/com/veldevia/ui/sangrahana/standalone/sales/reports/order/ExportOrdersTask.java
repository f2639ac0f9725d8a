/*
 * Builds the orders spreadsheet in the background and then hands it to ReceiptPrinter's
 * sendExcelToPrinter instead of showing a completion dialog. Unlike the other export tasks, it
 * saves into a folder named by the orders_export_reports_directory_name resource directly under
 * the store path. It writes the report with false and null, the same as the save-only tasks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersTask extends AsyncTask {

	private ProgressDialog progressDialog;
	String fileName, directory;
	
	final CommodityWiseOrder commodityOrder;

	ExportOrdersTask(CommodityWiseOrder commodityOrder){
		this.commodityOrder = commodityOrder;
	}

	ExportOrdersTask(CommodityWiseOrder commodityOrder, byte unused){
		this(commodityOrder);
	}
	
	protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(this.commodityOrder, "", 
        		"Please wait while generating the report...");
    }
    
    /**
     * fileName ends with the current time in milliseconds, so repeated exports get separate files;
     * onPostExecute reads the same field back.
     */
    protected final Object doInBackground(Object... args) {
		//  Generate excel file from the commodity-wise orders
		fileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(
											this.commodityOrder).getDisplayName() + "_" +  
										ReceiptPrinter.getInstance().getOwnerTycoon(this.commodityOrder).
											getDisplayName() + "_orders_by_" + 
										FilterData.getFilterLabel(
											this.commodityOrder.filterData.getGroupBy()) + 
											"_" + Calendar.getInstance().
												getTimeInMillis() + ".xls");
		
    	// directory is the store path plus a single folder from the resource, with no Reports or
    	// Export level.
    	directory = DocumentHelper.getStorePath(this.commodityOrder) + 
    							File.separator + this.commodityOrder.getString(
    							R.string.orders_export_reports_directory_name);
    	
    	// false and null save the export without mailing it, so no address is needed.
    	OrderReportExporter.generateOrdersReport(this.commodityOrder, this.commodityOrder.items, 
    			this.commodityOrder.filterData, directory, 
    			fileName, false, null);
		
		return 0;
    }        	

    /**
     * This runs on the UI thread after doInBackground returns, so fileName is already set when it
     * is passed on.
     */
    protected final void onPostExecute(Object result) {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
		
		// The folder is passed as the bare resource name, without the store path that directory
		// carries.
		ReceiptPrinter.getInstance().sendExcelToPrinter(this.commodityOrder, 
				this.commodityOrder.getString(R.string.orders_export_reports_directory_name), 
				fileName);

		return;
    }
}
