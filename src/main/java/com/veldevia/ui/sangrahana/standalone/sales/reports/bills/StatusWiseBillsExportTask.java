/*
 * Writes the StatusWiseBills list to an .xls report on a background thread, then tells the user
 * where it was saved. onPreExecute shows a progress dialog, and doInBackground sets fileName and
 * exportPath, which onPostExecute reads after closing that dialog. It calls the exporter with
 * false and a null zone and, unlike the move task, opens nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class StatusWiseBillsExportTask extends AsyncTask {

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
        // The file name joins the support name, owner name, bills_by, the report name and the
        // millisecond clock with underscores, adds .xls and is sanitized; the clock part gives
        // repeat exports different names unless they run in the same millisecond.
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(bills).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(bills).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(bills.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The folder is store path / Reports / a string resource / Export, joined with
        // File.separator.
        exportPath = (new StringBuilder(String.valueOf((new StringBuilder(String.valueOf(String.valueOf(DocumentHelper.getStorePath(bills)))).append(File.separator).append("Reports").append(File.separator).append(bills.getString(0x7f060118)).toString())))).append(File.separator).append("Export").toString();
        BillsReportExporter.exportBillsReport(bills, bills.bills, bills.filter, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (progressDialog != null)
            progressDialog.dismiss();
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(bills);
        builder.setTitle(bills.getTitle().toString());
        // The message is the resource text, a space, the folder, " with file name " and the name.
        builder.setMessage(String.valueOf((new StringBuilder(String.valueOf(bills.getString(0x7f060101)))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString()));
        builder.setNeutralButton("OK", new StatusWiseBillsExportDialogListener(this));
        builder.show();
    }

    private StatusWiseBillsExportTask(StatusWiseBills bills) {
        this.bills = bills;
    }

    StatusWiseBillsExportTask(StatusWiseBills bills, byte unused) {
        this(bills);
    }
}
