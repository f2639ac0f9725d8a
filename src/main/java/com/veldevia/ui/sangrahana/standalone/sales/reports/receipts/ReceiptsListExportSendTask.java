/*
 * Builds the receipts-list .xls like the plain export, but passes true and the owner's zone as the
 * last two exporter arguments and does not open the file afterwards. The steps run in AsyncTask
 * order: a progress dialog on the UI thread, naming and export on a worker thread, then dismissal
 * and a message naming the folder and file on the UI thread. fileName and outputPath carry the
 * background results into that final step.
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

final class ReceiptsListExportSendTask extends AsyncTask {
    String fileName;
    String outputPath;
    private ProgressDialog progressDialog;
    final ReceiptsList receiptsList;

    ReceiptsListExportSendTask( ReceiptsList receiptsList) {
        this.receiptsList = receiptsList;
    }

    ReceiptsListExportSendTask(ReceiptsList receiptsList, byte ignored) {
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
        // The millisecond time keeps names distinct between runs. For example,
        // A_B_receipts_by_Mode_123456.xls is built for names A and B and type Mode, then
        // sanitized.
        this.fileName = ReceiptPrinter.sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.receiptsList).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.receiptsList).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(this.receiptsList.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // Resolves to <store path>/Reports/<export folder name>/Export, joined with the platform
        // separator and later shown in the message.
        this.outputPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.receiptsList))).append( File.separator).append("Reports").append( File.separator).append(this.receiptsList.getString(R.string.export_folder_name)).append( File.separator).append("Export").toString();
        ReceiptsList receiptsList = this.receiptsList;
        ArrayList rows = this.receiptsList.receiptRows;
        FilterData filterData = this.receiptsList.filterData;
        String exportPath = this.outputPath;
        String exportFileName = this.fileName;
        ReceiptPrinter.getInstance();
        // The owner's zone is read on the worker thread right before the export.
        ReceiptsReportExporter.exportReceiptsReport(receiptsList, rows, filterData, exportPath, exportFileName, true, ReceiptPrinter.getOwnerTycoon(this.receiptsList).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this.receiptsList);
        alertDialog.setTitle(this.receiptsList.getTitle().toString());
        alertDialog.setMessage(new StringBuilder(String.valueOf(this.receiptsList.getString(R.string.report_saved))).append(" ").append(this.outputPath).append(" with file name ").append(this.fileName).toString());
        alertDialog.setNeutralButton("OK", new ReceiptsListExportSendDismissListener(this));
        alertDialog.show();
    }
}
