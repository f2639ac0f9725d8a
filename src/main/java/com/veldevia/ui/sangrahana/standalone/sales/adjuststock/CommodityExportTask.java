/*
 * Exports the commodities of one category as a spreadsheet in the background for
 * StockCommoditiesByCategories. The mode given to the constructor only chooses the progress
 * message, while params[0] drives both doInBackground and onPostExecute and params[1] is the base
 * folder. The file name comes from the owner's categoryId, is computed for every mode, and is
 * reused in onPostExecute to open or report the file.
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

final class CommodityExportTask extends AsyncTask {  
	
	private String exportPath;
	private ProgressDialog progressDialog;
	/**
	 * Written on the background thread and read by onPostExecute after doInBackground finishes.
	 */
	String fileName;
	final StockCommoditiesByCategories owner;
	private int mode;
	
	private CommodityExportTask(StockCommoditiesByCategories categories,int mode) {
		super();
		owner = categories;
		this.mode = mode;
	}

	CommodityExportTask(StockCommoditiesByCategories categories,int mode, byte unused) {
		this(categories,mode);
	}
	
	/**
	 * Modes other than 1024, 1025 and 1026 show no progress dialog.
	 */
	protected final void onPreExecute() {
		 switch(mode)
		    {
		    	case 1024: // export
		    	case 1025: // export for mail
		    	{
		progressDialog = ProgressDialog.show(owner, "", "Exporting stock please wait...");
		    		break;
		    	}
		    	case 1026: // view
		    	{
			    progressDialog = ProgressDialog.show(owner, "", "Loading please wait...");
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
		
		// For a category named Rice the name is Rice_Stock.xls before sanitizing; it is built
		// before the mode switch so view, export and mail all use it.
		ReceiptPrinter.getInstance();
		ReceiptPrinter.getInstance();
		 fileName = 
		ReceiptPrinter.sanitizeFileName(ReceiptPrinter.
		getCategoryName(owner, owner.categoryId)+"_Stock.xls");
		
		String path  = (String)params[1];
		
		
		
			    // Day, short month and two-digit year; passed only to the mail export.
			    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
			    Calendar now = Calendar.getInstance();		      
			    long epoch = now.getTimeInMillis();		      
			    String dateText = sdf.format(new Date(epoch));
			    switch(Integer.parseInt(params[0]))
			    {
			    	
			    	case 1026: // view
			    	{
				// View and mail write under stockxlpath, while export nests stockxlname2 inside
				// stockxlpath1 under the same base.
				exportPath = path+File.separator+owner.getString(R.string.stockxlpath); 
				    ReportExporter.exportCommodityReport(owner, owner.items,fileName, 
				    exportPath,  false, null, null, null);
				    	
				break;   
			    	}
			    	case 1024: // export
			    	{
				exportPath = path+File.separator+owner.getString(R.string.stockxlpath1)+File.separator+owner.getString(R.string.stockxlname2);
				    ReportExporter.exportCommodityReport(owner, owner.items, fileName,
				    exportPath, false, null, null, null);
				    	
			    		break;
			    	}
			    	case 1025: // export for mail
			    	{
				exportPath = path+File.separator+owner.getString(R.string.stockxlpath);
				ReceiptPrinter.getInstance();
				// Only mail passes true with the owner's zone, the title Commodities and the date.
				ReportExporter.exportCommodityReport(owner, owner.items, fileName, exportPath, true, ReceiptPrinter.getOwnerTycoon(owner).getZone(), "Commodities",  dateText);
					    	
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
		
		// An unknown mode does nothing beyond dismissing the progress dialog.
		switch(i)
		{
			case 1026: // view
			{
				String path = owner.getString(R.string.stockxlpath);
				// Opens by the stockxlpath string and the same fileName the view export received.
				DocumentHelper.openExcel(owner, path, fileName);
				
				break;
			}
			case 1024: // export
			case 1025: // export for mail
			{
				 // Export and mail both end in a dialog naming the folder and the file; its OK
				 // button goes to ExportCancelListener.
				 AlertDialog.Builder builder = new AlertDialog.Builder(owner);
				 builder.setMessage(owner.getString(R.string.xlmessage2)+" "
				 +exportPath+" as "+fileName);
				 builder.setNeutralButton("OK", new ExportCancelListener(this));
			
				 builder.show();
				 break;
			}
		}
	}
	
}
