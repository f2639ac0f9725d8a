/*
 * Exports the owning activity's records to an .xls file on a worker thread, then opens the file
 * and reports where it was saved. The exporter gets false and null as its last two arguments. The
 * fileName and exportDir fields carry the worker's results to onPostExecute, which dismisses the
 * progress dialog, calls DocumentHelper.openExcel and then shows a success dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class IdeaReportViewTask extends AsyncTask {

	private ProgressDialog progressDialog;

	/**
	 * Filled in doInBackground and read in onPostExecute both to open the file and to build the
	 * message.
	 */
	String fileName;
	String exportDir;
	
	final DatewiseIdeaDetails activity;
	
	private IdeaReportViewTask(DatewiseIdeaDetails activity) {
		super(); this.activity = activity;
	}

	// entry point for the owning activity
	IdeaReportViewTask(DatewiseIdeaDetails activity, byte unused) {
		this(activity);
	}
	
	@Override protected final void onPreExecute() {
		progressDialog = ProgressDialog.show(activity, "", "Please wait while generating the report...");
	}
	
	@Override protected final Object  doInBackground (Object... unused) 
	{		
		// For support name A, owner name B, operator X and clock 123 ms, the text before
		// sanitizing is A_B_Topup_recharge_by_X_123.xls.
		fileName =  ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName() + "_Topup_recharge_by_" + FilterData.getOperatorName(activity.filterData.getFilterIndex()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
        
		exportDir = DocumentHelper.getStorePath(activity) + File.separator + "Reports" + File.separator + activity.getString(R.string.caption_topup_recharge) + File.separator + "Export";
		        
		TopupReportExporter.exportReportWithDate(activity, activity.records, activity.filterData, activity.dateLabel, exportDir, fileName, false, null);
		return 0;
	 }
	
	@Override protected final void onPostExecute(Object unused) {
	    if(progressDialog != null) progressDialog.dismiss();

	    // chroot is the same directory as exportDir without the DocumentHelper.getStorePath
	    // prefix. openExcel receives it with fileName.
	    String chroot = "Reports" + File.separator + activity.getString(R.string.caption_topup_recharge) + File.separator + "Export";
	    
	    // fileName is the name the export wrote, so this call follows any change to the naming in
	    // doInBackground.
	    DocumentHelper.openExcel(activity, chroot, fileName);
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getTitle().toString());
		builder.setMessage(activity.getString(R.string.message_export_success) + " " + exportDir + " with file name " + fileName);
		builder.setNeutralButton("OK", new IdeaReportViewOkListener(this));
		builder.show();
   }
}
