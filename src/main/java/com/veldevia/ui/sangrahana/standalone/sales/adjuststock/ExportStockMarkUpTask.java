/*
 * Writes the screen's items to a spreadsheet on a background thread, then tells the user the
 * result. onPreExecute shows a progress dialog, doInBackground picks the file name and calls
 * ReportExporter with options set by the request code, and onPostExecute closes the progress
 * dialog. It then either reports the file name or opens the file. The title and file name are
 * fields because the background step sets them and the UI thread reads them afterwards.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class ExportStockMarkUpTask extends AsyncTask {
    final AdjustAllCommodityPriceScreen screen;
    private ProgressDialog progressDialog;
    String reportTitle, outputFileName;
    
    /**
     * params must be a String array with the request code at index 0 and the report title at index
     * 1; a code that is not a number makes Integer.parseInt throw.
     */
    protected final Object doInBackground(Object[] parameters) {
        String params[] = (String[]) parameters;
        // The date reads as day, short month name and two-digit year, and only code 1025 uses it,
        // as a header line.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd MMM yy");
        String reportHeader2 = simpledateformat.format(new Date(Calendar.getInstance().getTimeInMillis()));
        reportTitle = params[1];
        
        // Without a commodity id one fixed name is used; otherwise the category name plus the
        // suffix goes through sanitizeFileName.
        if (screen.commodityId == null) {
        	outputFileName = "All_Stock_Mark_up.xls";
        } else {
        	outputFileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getCategoryName(screen, screen.commodityId)+"_Stock_Mark_Up.xls");
        }
        
        // params[0] is the request code chosen in the export menu
        switch (Integer.parseInt(params[0])) {
	        case 1024:
	            ReportExporter.exportStockMarkUp(
	            		screen, 
	            		screen.items, 
	            		outputFileName, 
	            		reportTitle, 
	            		false, 
	            		null, 
	            		null, 
	            		null
	            		);
	            break;
	        // Only 1025 passes true together with the owner's zone, a heading and the date; 1024
	        // and 1026 export the same list without them.
	        case 1025:
	            ReportExporter.exportStockMarkUp(
	            		screen, 
	            		screen.items, 
	            		outputFileName, 
	            		reportTitle, 
	            		true, 
	            		ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), 
	            		"Stock  Price Report", 
	            		reportHeader2
	            		);
	            break;
	        case 1026:
	        	ReportExporter.exportStockMarkUp(
	        			screen, 
	        			screen.items, 
	        			outputFileName, 
	        			reportTitle, 
	        			false, 
	        			null, 
	        			null, 
	        			null
	        			);
	            break;
	        default:
	            break;
        }
        // Returning the code lets onPostExecute choose the follow-up; an unknown code exports
        // nothing but still reaches onPostExecute.
        return Integer.parseInt(params[0]);
    }

    protected final void onPostExecute(Object obj) {
    	
        Integer requestType = (Integer) obj;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // 1024 and 1025 show a message naming the title and file; 1026 opens the written file
        // through DocumentHelper instead; any other code only closes the progress dialog.
        switch (requestType) {
        case 1024:
        case 1025:
            AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setMessage(new StringBuilder(String.valueOf(screen.getString(R.string.export_msg))).append(" ").append(reportTitle).append(" as ")
                .append(outputFileName).toString());
            DialogInterface.OnClickListener listener = new ExportDialogListener(this);
            builder.setNeutralButton("OK", listener);
            builder.show();
            break;
        case 1026:
            DocumentHelper.openExcel(screen, "", outputFileName);
        default:
            break;
        }
    }

    private ExportStockMarkUpTask(AdjustAllCommodityPriceScreen Screen) {
        super();
        screen = Screen;
    }

    ExportStockMarkUpTask(AdjustAllCommodityPriceScreen Screen,
            byte byte0) {
        this(Screen);
    }

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Exporting Stock Mark Up please wait...");
    }
}
