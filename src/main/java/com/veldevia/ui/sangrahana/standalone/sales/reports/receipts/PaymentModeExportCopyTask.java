/*
 * Writes the payment-mode receipts report to a .xls file on a worker thread, then opens the file
 * and tells the user where it went. onPreExecute shows a progress dialog. doInBackground fills
 * fileName and outputPath and hands the screen's reportRows and filterData to
 * ReceiptsReportExporter. onPostExecute then runs on the UI thread, closes the progress dialog,
 * opens the file and shows a saved-to message. The two fields are the only link between the
 * background and UI steps.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class PaymentModeExportCopyTask extends AsyncTask {
    String fileName;
    String outputPath;
    private ProgressDialog progressDialog;
    final PaymentModeWiseReceipts receipts;

    PaymentModeExportCopyTask(PaymentModeWiseReceipts paymentModeWiseReceipts) {
        this.receipts = paymentModeWiseReceipts;
    }

    PaymentModeExportCopyTask(PaymentModeWiseReceipts paymentModeWiseReceipts, byte ignored) {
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
        // The name joins the support name, the owner name, the report type name and the current
        // millisecond time, then goes through sanitizeFileName. For example, names A and B, type
        // Mode and time 123456 give A_B_receipts_by_Mode_123456.xls before sanitizing.
        this.fileName = ReceiptPrinter.sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.receipts).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(this.receipts.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.outputPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.receipts))).append( File.separator).append("Reports").append( File.separator).append(this.receipts.getString(R.string.export_folder_name)).append( File.separator).append("Export").toString();
        // Passes false and null as the last two exporter arguments, where the send variant passes
        // true and the owner's zone.
        ReceiptsReportExporter.exportReceiptsReport( this.receipts, this.receipts.reportRows, this.receipts.filterData, this.outputPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // The folder is given in relative form, Reports/<export folder>/Export, without the store
        // path prefix that outputPath carries.
        DocumentHelper.openExcel(this.receipts, new StringBuilder("Reports").append(File.separator).append(this.receipts.getString(R.string.export_folder_name)).append(File.separator).append("Export").toString(), this.fileName);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this.receipts);
        alertDialog.setTitle( this.receipts.getTitle().toString());
        alertDialog.setMessage(new StringBuilder(String.valueOf( this.receipts.getString(R.string.report_saved))).append(" ").append( this.outputPath).append(" with file name ").append( this.fileName).toString());
        alertDialog.setNeutralButton("OK", new PaymentModeExportCopyDismissListener(this));
        alertDialog.show();
    }
}
