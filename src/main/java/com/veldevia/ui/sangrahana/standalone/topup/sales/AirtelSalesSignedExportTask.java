/*
 * Produces a signed spreadsheet export of the Airtel sales items off the UI thread and then shows
 * where it was saved. onPreExecute shows a progress dialog, and doInBackground builds the name and
 * path and runs the export. onPostExecute then shows an alert that reads the fileName and
 * exportPath fields set in the background.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class AirtelSalesSignedExportTask extends AsyncTask
{

    @Override
    protected final Object doInBackground(Object... params)
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        String prefix = (new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(sales).getDisplayName()))).append("_").toString();
        ReceiptPrinter.getInstance();
        // The name has the form support_owner_Topup_recharge_by_operator_millis.xls, e.g.
        // S_O_Topup_recharge_by_P_123.xls, and it is sanitized before use.
        String name = (new StringBuilder(prefix)).append(ReceiptPrinter.getOwnerTycoon(sales).getDisplayName()).append("_").append("Topup_recharge_by_").append(FilterData.getOperatorName(sales.filterData.getFilterIndex())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString();
        fileName = ReceiptPrinter.sanitizeFileName(name);
        exportPath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(sales)))).append(File.separator).append("Reports").append(File.separator).append(sales.getString(0x7f06006c)).append(File.separator).append("Export").toString();
        ReceiptPrinter.getInstance();
        // Unlike the unsigned tasks, this passes true and the owner's zone from getOwnerTycoon as
        // the last two arguments to exportReport.
        TopupReportExporter.exportReport(sales, sales.items, sales.filterData, exportPath, fileName, true, ReceiptPrinter.getOwnerTycoon(sales).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(sales);
        builder.setTitle(sales.getTitle().toString());
        // The message is the resource string, a space, the folder path, then " with file name "
        // and the sanitized name.
        builder.setMessage((new StringBuilder(String.valueOf(sales.getString(0x7f0600fe)))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new AirtelSalesSignedExportOkListener(AirtelSalesSignedExportTask.this));
        builder.show();
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(sales, "", "Please wait while generating the report...");
    }

    String exportPath;
    String fileName;
    private ProgressDialog progressDialog;
    final AirtelTopupSales sales;

    private AirtelSalesSignedExportTask(AirtelTopupSales sales)
    {
        super();
        this.sales = sales;
    }

    AirtelSalesSignedExportTask(AirtelTopupSales sales, byte unused)
    {
        this(sales);
    }
}
