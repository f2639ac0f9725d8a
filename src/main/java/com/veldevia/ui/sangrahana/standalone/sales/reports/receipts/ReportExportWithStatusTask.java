/*
 * Runs the same export steps as ReportExportTask but passes true and the owner's zone to
 * ReceiptsReportExporter. A progress dialog shown in onPreExecute covers doInBackground, which
 * builds the .xls name and export folder and writes the file. onPostExecute dismisses the progress
 * and shows the folder and name in a dialog. exportPath and fileName are set on the worker thread
 * before onPostExecute reads them.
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

final class ReportExportWithStatusTask extends AsyncTask
{

    ReportExportWithStatusTask(DateWiseReceipts receipts)
    {
        super();
        this.receipts = receipts;
    }

    ReportExportWithStatusTask(DateWiseReceipts receipts, byte marker)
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
        // The name joins the support name, owner name, _receipts_by_, report type name and the
        // current millisecond time. For example, S_O_receipts_by_<type>_123.xls before it is
        // sanitized; the timestamp gives each export its own name.
        fileName = ReceiptPrinter.sanitizeFileName(stringbuilder.append(ReceiptPrinter.getOwnerTycoon(receipts).getDisplayName()).append("_receipts_by_").append(FilterData.getReportTypeName(receipts.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportPath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(receipts)))).append(File.separator).append("Reports").append(File.separator).append(receipts.getString(0x7f06011a)).append(File.separator).append("Export").toString();
        DateWiseReceipts datewisereceipts = receipts;
        ArrayList records = receipts.receipts;
        FilterData filterdata = receipts.filter;
        String path = exportPath;
        String name = fileName;
        ReceiptPrinter.getInstance();
        // Unlike the plain export, the flag is true and the owner's zone is the last argument. The
        // list and filter are the activity's current receipts and filter fields.
        ReceiptsReportExporter.exportReceiptsReport(datewisereceipts, records, filterdata, path, name, true, ReceiptPrinter.getOwnerTycoon(receipts).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(receipts);
        builder.setTitle(receipts.getTitle().toString());
        // The message is a string resource, a space, the folder path, then the file name.
        StringBuilder stringbuilder = (new StringBuilder(String.valueOf(receipts.getString(0x7f060101)))).append(" ");
        String path = exportPath;
        builder.setMessage(stringbuilder.append(path).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ExportWithStatusDialogListener(this));
        builder.show();
    }

    private ProgressDialog progressDialog;
    final DateWiseReceipts receipts;
    String exportPath;
    String fileName;
}
