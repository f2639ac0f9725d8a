/*
 * Exports the StatusWiseBills list to an .xls file off the UI thread, showing a progress dialog
 * before and a message with the path and file name after. doInBackground fills fileName and
 * exportPath, which onPostExecute then reads, so the two must run in that order. Unlike the other
 * export tasks, this one passes true and the owner's zone to BillsReportExporter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class StatusWiseBillsExportLocalTask extends AsyncTask {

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
        // The name joins the support name, owner name, "bills_by", the report name and the current
        // time in milliseconds with underscores, then is sanitized; for example, names A and B
        // give A_B_bills_by_<report>_<millis>.xls.
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(bills).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(bills).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(bills.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The folder is the store path plus Reports, a string resource and Export, each joined
        // with File.separator.
        exportPath = (new StringBuilder(String.valueOf((new StringBuilder(String.valueOf(String.valueOf(DocumentHelper.getStorePath(bills)))).append(File.separator).append("Reports").append(File.separator).append(bills.getString(0x7f060118)).toString())))).append(File.separator).append("Export").toString();
        StatusWiseBills statuswisebills = bills;
        ArrayList arraylist = bills.bills;
        FilterData filterdata = bills.filter;
        String s = exportPath;
        String s1 = fileName;
        BillsReportExporter.exportBillsReport(statuswisebills, arraylist, filterdata, s, s1, true, ReceiptPrinter.getInstance().getOwnerTycoon(bills).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The progress dialog is null only if onPreExecute never ran.
        if (progressDialog != null)
            progressDialog.dismiss();
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(bills);
        builder.setTitle(bills.getTitle().toString());
        builder.setMessage(String.valueOf((new StringBuilder(String.valueOf(bills.getString(0x7f060101)))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString()));
        builder.setNeutralButton("OK", new StatusWiseBillsExportLocalDialogListener(this));
        builder.show();
    }

    private StatusWiseBillsExportLocalTask(StatusWiseBills bills) {
        this.bills = bills;
    }

    StatusWiseBillsExportLocalTask(StatusWiseBills bills, byte unused) {
        this(bills);
    }
}
