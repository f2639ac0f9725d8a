/*
 * Exports the all-sales screen's items to a spreadsheet on a background thread and then reports
 * the saved location. onPreExecute puts up a progress dialog, and doInBackground computes fileName
 * and exportPath and calls TopupReportExporter.exportReport for an unsigned export. onPostExecute
 * dismisses the dialog and shows an alert built from those two fields.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class AllSalesExportTask extends AsyncTask
{

    @Override
    protected final Object doInBackground(Object... params)
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        String prefix = (new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(allSales).getDisplayName()))).append("_").toString();
        ReceiptPrinter.getInstance();
        // The name is built from the support and owner display names, the operator name for the
        // current filter index and the current milliseconds, e.g. S_O_Topup_recharge_by_P_123.xls,
        // and is then passed through sanitizeFileName.
        String name = (new StringBuilder(prefix)).append(ReceiptPrinter.getOwnerTycoon(allSales).getDisplayName()).append("_").append("Topup_recharge_by_").append(FilterData.getOperatorName(allSales.filterData.getFilterIndex())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString();
        fileName = ReceiptPrinter.sanitizeFileName(name);
        // The folder is the store path followed by Reports, a resource string and Export, joined
        // with the platform separator.
        exportPath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(allSales)))).append(File.separator).append("Reports").append(File.separator).append(allSales.getString(0x7f06006c)).append(File.separator).append("Export").toString();
        TopupReportExporter.exportReport(allSales, allSales.items, allSales.filterData, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(allSales);
        builder.setTitle(allSales.getTitle().toString());
        builder.setMessage((new StringBuilder(String.valueOf(allSales.getString(0x7f0600fe)))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        // Pressing the neutral button closes the alert, as AlertDialog buttons do by default.
        builder.setNeutralButton("OK", new NoopClickListener(AllSalesExportTask.this));
        builder.show();
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(allSales, "", "Please wait while generating the report...");
    }

    String exportPath;
    String fileName;
    private ProgressDialog progressDialog;
    final AllTopupSales allSales;

    private AllSalesExportTask(AllTopupSales allSales)
    {
        super();
        this.allSales = allSales;
    }

    AllSalesExportTask(AllTopupSales allSales, byte unused)
    {
        this(allSales);
    }
}
