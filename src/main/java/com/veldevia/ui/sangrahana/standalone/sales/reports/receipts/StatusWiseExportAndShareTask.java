/*
 * Builds an .xls receipts report for a StatusWiseReceipts screen off the UI thread, then opens it
 * and reports where it was saved. onPreExecute shows a progress dialog. doInBackground derives
 * fileName and folderPath and hands the screen's receipts list and filter to
 * ReceiptsReportExporter. onPostExecute dismisses the progress dialog, opens the file through
 * DocumentHelper by its relative folder, and shows an alert with the absolute location. fileName
 * and folderPath are written in the background step and read in onPostExecute, which AsyncTask
 * runs only after doInBackground returns.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class StatusWiseExportAndShareTask extends AsyncTask
{

	final StatusWiseReceipts receipts;
	private StatusWiseExportAndShareTask(StatusWiseReceipts receipts)
	{
		super();
		this.receipts = receipts;
	}
	StatusWiseExportAndShareTask(StatusWiseReceipts receipts, byte unused)
	{
		this(receipts);
	}
	/**
	 * Null until doInBackground runs; onPostExecute uses it both to open the file and in the
	 * alert.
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
        // Name: support display name, "_", owner display name, "_receipts_by_", report type name,
        // "_", epoch milliseconds, ".xls", then sanitizeFileName. For example, "S", "A", "T" and
        // 1700000000000 give "S_A_receipts_by_T_1700000000000.xls". The millisecond stamp
        // separates successive exports.
        fileName = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(prefix))).append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getOwnerTycoon(receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(receipts.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // Store path followed by Reports, a string resource and Export, joined with
        // File.separator.
        folderPath = (new StringBuilder(String.valueOf(com.veldevia.util.storage.DocumentHelper.getStorePath(receipts)))).append(File.separator).append("Reports").append(File.separator).append(receipts.getString(0x7f06011a)).append(File.separator).append("Export").toString();
        StatusWiseReceipts statuswisereceipts = receipts;
        ArrayList arraylist = receipts.receipts;
        FilterData filterdata = receipts.filter;
        String s1 = folderPath;
        String s2 = fileName;
        // false and null mark the export variant; the send tasks pass true and the owner's zone.
        ReceiptsReportExporter.exportReceiptsReport(statuswisereceipts, arraylist, filterdata, s1, s2, false, null);
        return 0;
	}
	protected final void onPostExecute(Object result)
	{
		if(progressDialog != null)
        {
            progressDialog.dismiss();
        }

        // relative folder of the exported report
        String s = "Reports".concat(File.separator).concat(receipts.getString(0x7f06011a)).concat(File.separator).concat("Export");
        // Takes the relative folder, while the alert below shows the absolute folderPath.
        com.veldevia.util.storage.DocumentHelper.openExcel(receipts, s, fileName);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(receipts);
        builder.setTitle(receipts.getTitle().toString());
        // Message: a string resource, a space, folderPath, " with file name " and fileName.
        builder.setMessage((new StringBuilder(String.valueOf(receipts.getString(0x7f060101)))).append(" ").append(folderPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new StatusWiseExportAndShareDialogListener(this));
        builder.show();
	}
	protected final void onPreExecute()
	{
		// Progress dialog with an empty title on the receipts screen.
		progressDialog = ProgressDialog.show(receipts, "", "Please wait while generating the report...");
	}

}
