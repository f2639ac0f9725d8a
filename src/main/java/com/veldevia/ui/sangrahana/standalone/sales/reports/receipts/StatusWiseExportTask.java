/*
 * Exports the receipts of a StatusWiseReceipts screen to an .xls file in the background and then
 * tells the user the folder and file name, without opening the file. onPreExecute shows a progress
 * dialog. doInBackground sets fileName and folderPath and calls ReceiptsReportExporter with the
 * screen's receipts and filter. onPostExecute dismisses the progress dialog and shows the alert.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class StatusWiseExportTask extends AsyncTask
{

	final StatusWiseReceipts receipts;
	private StatusWiseExportTask(StatusWiseReceipts receipts)
	{
		super();
		this.receipts = receipts;
	}
	StatusWiseExportTask(StatusWiseReceipts receipts, byte unused)
	{
		this(receipts);
	}
	/**
	 * Assigned in doInBackground and read in onPostExecute for the alert.
	 */
	String fileName;
	String folderPath;
	private ProgressDialog progressDialog;
	protected final Object doInBackground(Object params[])
	{
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        String prefix = new StringBuilder(String.valueOf(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getSupportTycoon(receipts).getDisplayName())).append("_").toString();
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // Support name, "_", owner name, "_receipts_by_", report type name, "_", epoch
        // milliseconds, ".xls", all sanitized. For example, "S", "A", "T" and 1700000000000 give
        // "S_A_receipts_by_T_1700000000000.xls".
        fileName = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(prefix))).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getOwnerTycoon(receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(receipts.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // Absolute path: store path, Reports, a string resource, Export.
        folderPath = (new StringBuilder(String.valueOf(com.veldevia.util.storage.DocumentHelper.getStorePath(receipts)))).append(File.separator).append("Reports").append(File.separator).append(receipts.getString(0x7f06011a)).append(File.separator).append("Export").toString();
        StatusWiseReceipts statuswisereceipts = receipts;
        ArrayList arraylist = receipts.receipts;
        FilterData filterdata = receipts.filter;
        String s1 = folderPath;
        String s2 = fileName;
        // The false flag and null zone distinguish this call from the send variant.
        ReceiptsReportExporter.exportReceiptsReport(statuswisereceipts, arraylist, filterdata, s1, s2, false, null);
        return 0;
	}
	protected final void onPostExecute(Object result)
	{
		if(progressDialog != null)
        {
            progressDialog.dismiss();
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(receipts);
        builder.setTitle(receipts.getTitle().toString());
        // Shows the absolute folderPath and the generated fileName.
        builder.setMessage((new StringBuilder(String.valueOf(receipts.getString(0x7f060101)))).append(" ").append(folderPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new StatusWiseExportDialogListener(this));
        builder.show();
	}
	protected final void onPreExecute()
	{
		progressDialog = ProgressDialog.show(receipts, "", "Please wait while generating the report...");
	}

}
