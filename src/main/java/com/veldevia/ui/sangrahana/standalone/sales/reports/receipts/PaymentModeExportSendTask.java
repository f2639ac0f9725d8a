/*
 * Builds the same payment-mode receipts .xls as the plain export, but passes true and the owner's
 * zone as the last two exporter arguments and does not open the file afterwards. The AsyncTask
 * steps run in order: a progress dialog on the UI thread, naming and export on a worker thread,
 * then dismissal and a message with the folder and file name back on the UI thread. fileName and
 * outputPath are written in the background step and read only in the final one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class PaymentModeExportSendTask extends AsyncTask {
    String fileName;
    String outputPath;
    private ProgressDialog progressDialog;
    final PaymentModeWiseReceipts receipts;

    PaymentModeExportSendTask( PaymentModeWiseReceipts paymentModeWiseReceipts) {
        this.receipts = paymentModeWiseReceipts;
    }

    PaymentModeExportSendTask(PaymentModeWiseReceipts paymentModeWiseReceipts, byte ignored) {
        this(paymentModeWiseReceipts);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.receipts, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        // Joins the support name, the owner name, the report type name and the current millis, for
        // example A_B_receipts_by_Mode_123456.xls, then sanitizes the result.
        this.fileName = ReceiptPrinter.sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.receipts).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(this.receipts.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // Resolves to <store path>/Reports/<export folder name>/Export with the platform
        // separator. The same string is shown to the user afterwards.
        this.outputPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.receipts))).append( File.separator).append("Reports").append( File.separator).append(this.receipts.getString(R.string.export_folder_name)).append( File.separator).append("Export").toString();
        PaymentModeWiseReceipts paymentModeWiseReceipts = this.receipts;
        ArrayList rows = this.receipts.reportRows;
        FilterData filterData = this.receipts.filterData;
        String exportPath = this.outputPath;
        String exportFileName = this.fileName;
        ReceiptPrinter.getInstance();
        // The owner's zone is read here on the worker thread, just before the export runs.
        ReceiptsReportExporter.exportReceiptsReport(paymentModeWiseReceipts, rows, filterData, exportPath, exportFileName, true, ReceiptPrinter.getOwnerTycoon(this.receipts).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The null check covers onPostExecute running without onPreExecute having stored a dialog.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this.receipts);
        alertDialog.setTitle(this.receipts.getTitle().toString());
        alertDialog.setMessage(new StringBuilder(String.valueOf(this.receipts.getString(R.string.report_saved))).append(" ").append( this.outputPath).append(" with file name ").append( this.fileName).toString());
        alertDialog.setNeutralButton("OK", new PaymentModeExportSendDismissListener(this));
        alertDialog.show();
    }
}
