/*
 * Builds an orders spreadsheet in the background, then opens it and reports where it was saved.
 * onPreExecute shows a progress dialog. doInBackground composes fileName and directory and has
 * OrderReportExporter write the activity's items under its filterData, passing false and null.
 * onPostExecute runs on the UI thread after the background step; it dismisses the progress dialog,
 * opens the file and shows a completion dialog. fileName and directory are fields because they are
 * set in doInBackground and read in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportAndShareOrdersTask extends AsyncTask {
	
	private ProgressDialog progressDialog;
	String fileName, directory;
	
	final CommodityWiseOrder commodityOrder;

	ExportAndShareOrdersTask(CommodityWiseOrder commodityOrder){
		this.commodityOrder = commodityOrder;
	}

	/**
	 * The byte argument is ignored; this overload only delegates to the one-argument constructor.
	 */
	ExportAndShareOrdersTask(CommodityWiseOrder commodityOrder, byte unused){
		this(commodityOrder);
	}
	
	protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(this.commodityOrder, "", 
        		"Please wait while generating the report...");
    }
    
    /**
     * The name joins the support and owner display names, the group-by label and the current time
     * in milliseconds, as S_O_orders_by_<label>_<millis>.xls, and then passes through
     * sanitizeFileName; the millisecond stamp gives each export its own file.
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
		
    	// The full path is the store path, then Reports, the orders_report_name resource and
    	// Export, joined with the platform separator.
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
		
		// openExcel gets this same folder relative to the store path, so it has to match the last
		// three parts of directory, or a different file would be opened.
		String attachmentFilePath = "Reports" + File.separator + 
									this.commodityOrder.getString(
									R.string.orders_report_name) + File.separator + "Export";
		
		//	Open the exported file
		DocumentHelper.openExcel(this.commodityOrder, attachmentFilePath, fileName);
		
		// The completion message is export_reports_completion_message followed by the full
		// directory and the file name.
		AlertDialog.Builder emailAlertDialog = new AlertDialog.Builder(this.commodityOrder);
		emailAlertDialog.setTitle(this.commodityOrder.getTitle().toString());
		emailAlertDialog.setMessage(
				this.commodityOrder.getString(R.string.export_reports_completion_message) + 
					" " + directory + " with file name " + fileName);
		emailAlertDialog.setNeutralButton("OK", new EmptyDialogClickListener(this));
		emailAlertDialog.show();
	}
}
