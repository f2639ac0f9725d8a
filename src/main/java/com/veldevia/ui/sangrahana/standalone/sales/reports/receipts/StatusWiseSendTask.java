/*
 * Generates an .xls receipts report for a StatusWiseReceipts screen in the background, passing the
 * send flag and the owner's zone to the exporter. onPreExecute shows a progress dialog.
 * doInBackground builds fileName and folderPath and calls ReceiptsReportExporter with the screen's
 * receipts and filter. onPostExecute dismisses the progress dialog and shows an alert with the
 * folder and file name. The two path fields carry state from the background step to onPostExecute,
 * which AsyncTask runs after doInBackground returns.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class StatusWiseSendTask extends AsyncTask
{

	final StatusWiseReceipts receipts;
	private StatusWiseSendTask(StatusWiseReceipts receipts)
	{
		super();
		this.receipts = receipts;
	}
	StatusWiseSendTask(StatusWiseReceipts receipts, byte unused)
	{
		this(receipts);
	}
	/**
	 * Set in doInBackground and shown by onPostExecute.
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
        // Joins the support name, "_", the owner name, "_receipts_by_", the report type name, "_",
        // the current epoch milliseconds and ".xls", then sanitizes the result. For example, "S",
        // "A", "T" and 1700000000000 give "S_A_receipts_by_T_1700000000000.xls".
        fileName = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(prefix))).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getOwnerTycoon(receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(receipts.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // Absolute folder: store path, Reports, a string resource, Export, joined with
        // File.separator.
        folderPath = (new StringBuilder(String.valueOf(com.veldevia.util.storage.DocumentHelper.getStorePath(receipts)))).append(File.separator).append("Reports").append(File.separator).append(receipts.getString(0x7f06011a)).append(File.separator).append("Export").toString();
        StatusWiseReceipts statuswisereceipts = receipts;
        ArrayList arraylist = receipts.receipts;
        FilterData filterdata = receipts.filter;
        String s1 = folderPath;
        String s2 = fileName;
        boolean flag = true;
        com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance();
        // Passes true and the owner tycoon's zone, where the export tasks pass false and null.
        ReceiptsReportExporter.exportReceiptsReport(statuswisereceipts, arraylist, filterdata, s1, s2, flag, com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getOwnerTycoon(receipts).getZone());
        // onPostExecute does not read this result.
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
        // The alert text names the absolute folderPath and the generated fileName.
        builder.setMessage((new StringBuilder(String.valueOf(receipts.getString(0x7f060101)))).append(" ").append(folderPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new StatusWiseSendDialogListener(this));
        builder.show();
	}
	protected final void onPreExecute()
	{
		// Created before doInBackground; onPostExecute dismisses it when it is non-null.
		progressDialog = ProgressDialog.show(receipts, "", "Please wait while generating the report...");
	}

}
