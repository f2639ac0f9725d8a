/*
 * Exports the StatusWiseBills list to an .xls file in the background, then opens the file and
 * shows a message with its folder and name. onPreExecute shows a progress dialog, and
 * doInBackground sets fileName and exportPath for onPostExecute to read. onPostExecute closes the
 * dialog before opening the file. The exporter gets false and no zone here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class StatusWiseBillsExportMoveTask extends AsyncTask {

    private ProgressDialog progressDialog;
    String fileName;
    String exportPath;
    final StatusWiseBills bills;

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(bills, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // Joins the support name, owner name, bills_by, the report name and the time in
        // milliseconds with underscores, adds .xls and sanitizes the result.
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(bills).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(bills).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(bills.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The absolute folder is the store path, Reports, a string resource and Export, separated
        // by File.separator.
        exportPath = (new StringBuilder(String.valueOf((new StringBuilder(String.valueOf(String.valueOf(DocumentHelper.getStorePath(bills)))).append(File.separator).append("Reports").append(File.separator).append(bills.getString(0x7f060118)).toString())))).append(File.separator).append("Export").toString();
        BillsReportExporter.exportBillsReport(bills, bills.bills, bills.filter, exportPath, fileName, false, null);
        // onPostExecute does not use this result value.
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // openExcel gets the same folder without the store path prefix, Reports/<resource>/Export,
        // rather than exportPath, along with the same fileName.
        String s = (new StringBuilder(String.valueOf((new StringBuilder("Reports").append(File.separator).toString())))).append(bills.getString(0x7f060118)).append(File.separator).append("Export").toString();
        DocumentHelper.openExcel(bills, s, fileName);
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(bills);
        builder.setTitle(bills.getTitle().toString());
        builder.setMessage(String.valueOf((new StringBuilder(String.valueOf(bills.getString(0x7f060101)))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString()));
        builder.setNeutralButton("OK", new StatusWiseBillsExportMoveDialogListener(this));
        builder.show();
    }

    private StatusWiseBillsExportMoveTask(StatusWiseBills bills) {
        this.bills = bills;
    }

    StatusWiseBillsExportMoveTask(StatusWiseBills bills, byte unused) {
        this(bills);
    }
}
