/*
 * Exports the bills shown in BillsList to an .xls file off the UI thread, then tells the user
 * where the file went. onPreExecute shows a progress dialog. doInBackground builds the file name
 * and folder and calls BillsReportExporter. onPostExecute dismisses the progress dialog and shows
 * an alert with the path and name. The name and path pass between these steps in the task's
 * fields, which AsyncTask makes visible to onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class BillsListExportTask extends AsyncTask {
    BillsListExportTask(BillsList list) {
        this.list = list;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(list, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Joins the support display name, the owner display name, _bills_by_, the report name and
        // the current millis, giving for example S_O_bills_by_R_<millis>.xls before sanitizing, so
        // exports made at different moments get different names.
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(list).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(list).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(list.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(list))).append(File.separator).append("Reports").append(File.separator).append(list.getString(R.string.list_of_bills)).append(File.separator).append("Export").toString();
        // Unlike the open and share tasks, this one passes true and the owner's zone to the
        // exporter.
        BillsReportExporter.exportBillsReport(list, list.bills, list.filterData, exportPath, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(list).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object gurka) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(list);
        dialog.setTitle(list.getTitle().toString());
        dialog.setMessage(new StringBuilder(String.valueOf(list.getString(R.string.data_exported_to))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        dialog.setNeutralButton("OK", new BillsListExportDoneListener(this));
        dialog.show();
    }

    String exportPath;
    String fileName;
    final BillsList list;
    private ProgressDialog progressDialog;

    BillsListExportTask(BillsList list, byte i) {
        this(list);
    }
}
