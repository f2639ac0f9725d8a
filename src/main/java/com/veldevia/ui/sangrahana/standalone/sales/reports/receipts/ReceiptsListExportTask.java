/*
 * Exports the receipts list to a .xls file in the background and then tells the user the folder
 * and file name, without opening the file. A progress dialog covers the work. The name and folder
 * found on the worker thread are kept in fields so the UI-thread completion step can build its
 * message.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReceiptsListExportTask extends AsyncTask {
    String fileName;
    String outputPath;
    private ProgressDialog progressDialog;
    final ReceiptsList receiptsList;


    ReceiptsListExportTask( ReceiptsList receiptsList) {
        this.receiptsList = receiptsList;
    }

    ReceiptsListExportTask(ReceiptsList receiptsList, byte ignored) {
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
        // Joins support name, owner name, report type name and current millis. For example, names
        // A and B with type Mode at 123456 give A_B_receipts_by_Mode_123456.xls before
        // sanitizeFileName.
        this.fileName = ReceiptPrinter.sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.receiptsList).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.receiptsList).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(this.receiptsList.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.outputPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.receiptsList))).append( File.separator).append("Reports").append( File.separator).append(this.receiptsList.getString(R.string.export_folder_name)).append( File.separator).append("Export").toString();
        // The false and null trailing arguments differ from the send task's true and owner zone.
        ReceiptsReportExporter.exportReceiptsReport( this.receiptsList, this.receiptsList.receiptRows, this.receiptsList.filterData, this.outputPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this.receiptsList);
        alertDialog.setTitle(this.receiptsList.getTitle().toString());
        // The message is report_saved, a space, outputPath, " with file name " and fileName.
        alertDialog.setMessage(new StringBuilder(String.valueOf( this.receiptsList.getString( R.string.report_saved))).append( " ").append( this.outputPath).append( " with file name ").append(
                this.fileName).toString());
        alertDialog.setNeutralButton("OK", new ReceiptsListExportDismissListener(this));
        alertDialog.show();
    }
}
