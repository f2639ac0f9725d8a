/*
 * Runs the bills export without email on a background thread for a ClientWiseBills screen, using
 * the same naming and folder scheme as the email task. A progress dialog is shown before the work
 * and dismissed after it, followed by a dialog naming the folder and file. fileName and exportDir
 * are set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the UI
 * thread.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportReportTask extends AsyncTask<Object, Void, Object>{
    String fileName;
    String exportDir;
    private ProgressDialog progressDialog;
	final ClientWiseBills bills;

	private ExportReportTask(ClientWiseBills bills) {
        this.bills = bills;
    }

	ExportReportTask(ClientWiseBills bills, byte unused) {
        this(bills);
    }
	
    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(bills, "", "Please wait while generating the report...");
    }
    
    @Override
    protected final void onPostExecute(Object result) {
    	if (progressDialog != null) {
    		progressDialog.dismiss();										
    	}
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(bills);
        dialogBuilder.setTitle(bills.getTitle().toString());
        String msg = bills.getString(2131099905)+" "+exportDir+" with file name "+fileName;
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNeutralButton("OK", new ExportDoneClickListener(this));
        dialogBuilder.show();
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        fileName = ReceiptPrinter.getInstance().sanitizeFileName((ReceiptPrinter.getInstance().getSupportTycoon(bills).getDisplayName()+'_').concat(ReceiptPrinter.getInstance().getOwnerTycoon(bills).getDisplayName()+'_')+"bills_by_"+FilterData.getReportName(bills.filter.getReportType())+"_"+Calendar.getInstance().getTimeInMillis()+".xls");
		exportDir = DocumentHelper.getStorePath(bills)+File.separator+"Reports"+File.separator+bills.getString(2131099928)+File.separator+"Export";
		// With emailOnly false, the exporter returns right after saving, so the null address is
		// never read.
		BillsReportExporter.exportBillsReport(bills, bills.bills, bills.filter, exportDir, fileName, false, null);
    	return 0;
    }

}
