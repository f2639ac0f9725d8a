/*
 * Exports the payment-mode receipts to a .xls file in the background and then reports the save
 * location, without opening the file. A progress dialog is shown before the work and dismissed
 * after it. The file name and folder computed on the worker thread are kept in fields so the
 * UI-thread completion step can put them into its message.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class PaymentModeExportTask extends AsyncTask {
    String fileName;
    String outputPath;
    private ProgressDialog progressDialog;
    final PaymentModeWiseReceipts receipts;

    PaymentModeExportTask( PaymentModeWiseReceipts paymentModeWiseReceipts) {
        this.receipts = paymentModeWiseReceipts;
    }

    PaymentModeExportTask(PaymentModeWiseReceipts paymentModeWiseReceipts, byte ignored) {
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
        // The millisecond timestamp keeps repeated exports apart. For example, names A and B with
        // type Mode at 123456 give A_B_receipts_by_Mode_123456.xls before sanitizeFileName.
        this.fileName = ReceiptPrinter.sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.receipts).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(this.receipts.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.outputPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.receipts))).append( File.separator).append("Reports").append( File.separator).append(this.receipts.getString(R.string.export_folder_name)).append( File.separator).append("Export").toString();
        // The last two arguments, false and null, differ from the send task, which passes true and
        // the owner's zone.
        ReceiptsReportExporter.exportReceiptsReport( this.receipts, this.receipts.reportRows, this.receipts.filterData, this.outputPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this.receipts);
        alertDialog.setTitle(this.receipts.getTitle().toString());
        // The message is the report_saved string, a space, outputPath, " with file name " and
        // fileName.
        alertDialog.setMessage(new StringBuilder(String.valueOf(this.receipts.getString(R.string.report_saved))).append(" ").append(this.outputPath).append(" with file name ").append(this.fileName).toString());
        alertDialog.setNeutralButton("OK", new PaymentModeExportDismissListener(this));
        alertDialog.show();
    }
}
