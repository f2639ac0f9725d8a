/*
 * Exports the date-wise receipts to an .xls file in the background, then asks DocumentHelper to
 * open the file before showing where it was saved. Progress is shown from onPreExecute until
 * onPostExecute. doInBackground sets exportPath and fileName, and onPostExecute reads them after
 * the worker finishes. The export call has the same arguments as ReportExportTask: flag false and
 * no zone.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReportShareTask extends AsyncTask
{

    ReportShareTask(DateWiseReceipts receipts)
    {
        super();
        this.receipts = receipts;
    }

    ReportShareTask(DateWiseReceipts receipts, byte marker)
    {
        this(receipts);
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(receipts, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(receipts).getDisplayName()))).append("_");
        ReceiptPrinter.getInstance();
        // Uses the same naming as the other exports: support and owner display names, report type
        // name and a millisecond timestamp with an .xls suffix, passed through sanitizeFileName.
        fileName = ReceiptPrinter.sanitizeFileName(stringbuilder.append(ReceiptPrinter.getOwnerTycoon(receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(receipts.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportPath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(receipts)))).append(File.separator).append("Reports").append(File.separator).append(receipts.getString(0x7f06011a)).append(File.separator).append("Export").toString();
        ReceiptsReportExporter.exportReceiptsReport(receipts, receipts.receipts, receipts.filter, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        // openExcel gets the folder relative to the storage root, built from the same parts as
        // exportPath but without the root, plus the file name.
        String relativePath = (new StringBuilder("Reports")).append(File.separator).append(receipts.getString(0x7f06011a)).append(File.separator).append("Export").toString();
        String name = fileName;
        DocumentHelper.openExcel(receipts, relativePath, name);
        // The saved-location dialog is built right after the open request, in the same
        // onPostExecute call.
        AlertDialog.Builder builder = new AlertDialog.Builder(receipts);
        builder.setTitle(receipts.getTitle().toString());
        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(receipts.getString(0x7f060101)))).append(" ");
        String path = exportPath;
        builder.setMessage(stringbuilder.append(path).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ShareTaskDialogListener(this));
        builder.show();
    }

    private ProgressDialog progressDialog;
    final DateWiseReceipts receipts;
    String exportPath;
    String fileName;
}
