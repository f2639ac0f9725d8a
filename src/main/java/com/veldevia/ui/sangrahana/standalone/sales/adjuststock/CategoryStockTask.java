/*
 * Builds a stock spreadsheet from the StockCategories data off the UI thread. The mode given to
 * the constructor picks the progress message in onPreExecute, while doInBackground and
 * onPostExecute switch on the mode passed as params[0], so callers must use the same value in both
 * places. doInBackground builds the target folder from params[1] and string resources and calls
 * ReportExporter; onPostExecute dismisses the progress dialog and then opens the sheet or reports
 * where it was saved.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Exports owner.categories as a stock spreadsheet in the background. Mode 1026 views the file,
 * 1024 exports it and 1025 exports it for mail.
 */
final class CategoryStockTask extends AsyncTask {  
	
	/**
	 * Written in doInBackground and read in onPostExecute, which runs after it on the UI thread.
	 */
	private String exportPath, fileName;
	private ProgressDialog progressDialog;
	final StockCategories owner;
	private int mode;

	
	private CategoryStockTask(StockCategories categories, int mode) {
		super();
		owner = categories;
		this.mode = mode;
	}

	CategoryStockTask(StockCategories categories,int mode, byte unused) {
		this(categories,mode);
	}
	
	/**
	 * A mode other than these three leaves progressDialog null, which onPostExecute checks for.
	 */
	protected final void onPreExecute() {
		 switch(mode)
		    {
		    	case 1024: // export
		    	case 1025: // export for mail
		    	{
   			progressDialog = ProgressDialog.show(owner, "", "Exporting Stock please wait.");
		    		break;
		    	}
		    	case 1026: // view
		    	{
   			progressDialog = ProgressDialog.show(owner, "", "Loading please wait.");
		    	}
		    }
	}

	/**
	 * Separate String arguments arrive as an Object[], so they are copied into a String[].
	 * params[0] must parse as an int.
	 */
	protected final Object doInBackground(Object... parameters) {
				
		// params[0] is the mode, params[1] the base path
		String[] params = java.util.Arrays.copyOf(parameters, parameters.length, String[].class);
		String path  = (String)params[1];
		
		
			    // Two-digit day, short month name and two-digit year; only the mail export uses
			    // it.
			    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
			    Calendar now = Calendar.getInstance();		      
			    long epoch = now.getTimeInMillis();		      
			    String dateText = sdf.format(new Date(epoch));
			    // An unknown mode exports nothing but is still returned as the result.
			    switch(Integer.parseInt(params[0]))
			    {
			    	case 1026: // view
			    	{
				// View and mail write under the stockxlpath folder, while plain export nests
				// stockxlname2 inside stockxlpath1 under the same base.
				exportPath = path+File.separator+owner.getString(R.string.stockxlpath);
					    ReportExporter.exportStockReport(owner, owner.categories, exportPath, false, null, null, null); 
				break;   
			    	}
			    	case 1024: // export
			    	{
				exportPath = path+File.separator+owner.getString(R.string.stockxlpath1)+File.separator+owner.getString(R.string.stockxlname2);
					    fileName = ReportExporter.exportStockReport(owner, owner.categories, exportPath, false, null, null, null); 
			    		break;
			    	}
			    	case 1025: // export for mail
			    	{
				exportPath = path+File.separator+owner.getString(R.string.stockxlpath);
					    ReceiptPrinter.getInstance();
					    // Only the mail export passes true along with the owner's zone, a title
					    // and the date.
					    fileName = ReportExporter.exportStockReport(owner, owner.categories, exportPath, true, ReceiptPrinter.getOwnerTycoon(owner).getZone(), "Stock By Categories", dateText);
			    		break;
			    	}
			    }
	

		// return result of task
		return Integer.parseInt(params[0]);
	}

	protected final void onPostExecute(Object result) {
		Integer i = (Integer) result;
		
		if(progressDialog != null)
		progressDialog.dismiss();
		
		switch(i)
		{
			case 1026: // view
			{
				String path = owner.getString(R.string.stockxlpath);
				// Opens all_stock.xls by the stockxlpath string alone, without the params[1] base.
				DocumentHelper.openExcel(owner, path, "all_stock.xls");
				
				break;
			}
			case 1024: // export
			case 1025: // export for mail
			{
				 AlertDialog.Builder builder = new AlertDialog.Builder(owner);
				 builder.setMessage(owner.getString(R.string.xlmessage3)+" "
				 +exportPath+" as "+fileName);
				 builder.setNeutralButton("OK", new CancelDialogListener2(this));
				 
				 builder.show();
				 break;
			}
		}
	}
	
}
