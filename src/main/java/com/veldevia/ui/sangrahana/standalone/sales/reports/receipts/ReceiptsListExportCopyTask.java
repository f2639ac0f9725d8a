/*
 * Writes the receipts list to a .xls file on a worker thread, then opens it and shows where it was
 * saved. onPreExecute puts up a progress dialog. doInBackground sets fileName and outputPath and
 * passes the list's receiptRows and filterData to ReceiptsReportExporter. onPostExecute runs on
 * the UI thread, dismisses the progress dialog, opens the file and shows a saved-to message. The
 * UI step relies on both fields having been set in the background step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReceiptsListExportCopyTask extends AsyncTask {
    String fileName;
    String outputPath;
    private ProgressDialog progressDialog;
    final ReceiptsList receiptsList;

    ReceiptsListExportCopyTask( ReceiptsList receiptsList) {
            this.receiptsList = receiptsList;
    }

    ReceiptsListExportCopyTask(ReceiptsList receiptsList, byte ignored) {
            this(receiptsList);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.receiptsList, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        // Joins the support name, the owner name, the report type name and the current millis,
        // then sanitizes the result. Names A and B with type Mode at 123456 give
        // A_B_receipts_by_Mode_123456.xls before sanitizing.
        this.fileName = ReceiptPrinter.sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.receiptsList).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.receiptsList).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(this.receiptsList.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.outputPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.receiptsList))).append( File.separator).append("Reports").append( File.separator).append(this.receiptsList.getString(R.string.export_folder_name)).append( File.separator).append("Export").toString();
        // Passes false and null as the last two exporter arguments. The send variant passes true
        // and the owner's zone instead.
        ReceiptsReportExporter.exportReceiptsReport(this.receiptsList, this.receiptsList.receiptRows, this.receiptsList.filterData, this.outputPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // The folder is passed in relative form, Reports/<export folder>/Export, without the store
        // path that outputPath starts with.
        DocumentHelper.openExcel(this.receiptsList, new StringBuilder("Reports").append(File.separator).append(this.receiptsList.getString(R.string.export_folder_name)).append(File.separator).append("Export").toString(), this.fileName);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.receiptsList);
        alertDialog.setTitle(this.receiptsList.getTitle().toString());
        alertDialog.setMessage(new StringBuilder(String.valueOf(this.receiptsList.getString(R.string.report_saved))).append(" ").append(this.outputPath).append(" with file name ").append(this.fileName).toString());
        alertDialog.setNeutralButton("OK", new ReceiptsListExportCopyDismissListener(this));
        alertDialog.show();
    }
}
