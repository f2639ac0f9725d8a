/*
 * Runs the bills export with email on a background thread for a ClientWiseBills screen.
 * onPreExecute shows a progress dialog. doInBackground builds the file name and export folder,
 * stores them in fields and calls exportBillsReport with emailOnly true. onPostExecute dismisses
 * the dialog and reports where the file went. The fields are written in doInBackground and read in
 * onPostExecute, which AsyncTask runs afterwards on the UI thread.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class EmailReportTask extends AsyncTask<Object, Void, Object>{
	final ClientWiseBills bills;

	private EmailReportTask(ClientWiseBills bills) {
        this.bills = bills;
    }

	EmailReportTask(ClientWiseBills bills, byte unused) {
        this(bills);
    }
	
    String fileName;
    String exportDir;
    private ProgressDialog progressDialog;
    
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
        // This message is shown even when the export failed, because exportBillsReport catches its
        // own exceptions and returns nothing to check.
        String msg = bills.getString(2131099905)+" "+exportDir+" with file name "+fileName;
        dialogBuilder.setMessage(msg);
        dialogBuilder.setNeutralButton("OK", new EmailDoneClickListener(this));
        dialogBuilder.show();
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        // The name joins the support display name, the owner display name, "bills_by_", the report
        // name and the current time in milliseconds. For example, it gives
        // Store_Owner_bills_by_X_<millis>.xls before sanitizeFileName, so each export gets a name
        // that differs from earlier ones.
        fileName = ReceiptPrinter.getInstance().sanitizeFileName((ReceiptPrinter.getInstance().getSupportTycoon(bills).getDisplayName()+'_').concat(ReceiptPrinter.getInstance().getOwnerTycoon(bills).getDisplayName()+'_')+"bills_by_"+FilterData.getReportName(bills.filter.getReportType())+"_"+Calendar.getInstance().getTimeInMillis()+".xls");
		exportDir = DocumentHelper.getStorePath(bills)+File.separator+"Reports"+File.separator+bills.getString(2131099928)+File.separator+"Export";
		// The owner's getZone value is passed as the mail address. If it is null, the exporter
		// saves the file and only shows a toast.
		BillsReportExporter.exportBillsReport(bills, bills.bills, bills.filter, exportDir, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(bills).getZone());
    	return 0;
    }

}
