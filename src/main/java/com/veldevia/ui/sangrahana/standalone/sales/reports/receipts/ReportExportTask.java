/*
 * Exports the date-wise screen's receipts list to an .xls file off the main thread, then reports
 * where the file went. onPreExecute shows a progress dialog. doInBackground builds the file name
 * and folder, then calls ReceiptsReportExporter with the flag false and no zone. onPostExecute
 * hides the progress and shows the path and name. exportPath and fileName are written on the
 * worker thread and read later in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReportExportTask extends AsyncTask
{

    ReportExportTask(DateWiseReceipts receipts)
    {
        super();
        this.receipts = receipts;
    }

    ReportExportTask(DateWiseReceipts receipts, byte marker)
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
        // The name joins the support display name, the owner display name, _receipts_by_, the
        // report type name and the current time in milliseconds. For example,
        // S_O_receipts_by_<type>_123.xls, before it is sanitized.
        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(receipts).getDisplayName()))).append("_");
        ReceiptPrinter.getInstance();
        fileName = ReceiptPrinter.sanitizeFileName(stringbuilder.append(ReceiptPrinter.getOwnerTycoon(receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(receipts.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The folder is the storage root plus Reports, a string resource and Export, joined with
        // the platform file separator.
        exportPath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(receipts)))).append(File.separator).append("Reports").append(File.separator).append(receipts.getString(0x7f06011a)).append(File.separator).append("Export").toString();
        ReceiptsReportExporter.exportReceiptsReport(receipts, receipts.receipts, receipts.filter, exportPath, fileName, false, null);
        // The result is always 0.
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        // The message is a string resource, a space, the folder path, then the file name.
        AlertDialog.Builder builder = new AlertDialog.Builder(receipts);
        builder.setTitle(receipts.getTitle().toString());
        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(receipts.getString(0x7f060101)))).append(" ");
        String path = exportPath;
        builder.setMessage(stringbuilder.append(path).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ExportTaskDialogListener(this));
        builder.show();
    }

    private ProgressDialog progressDialog;
    final DateWiseReceipts receipts;
    String exportPath;
    String fileName;
}
