/*
 * Writes the Airtel sales items to a spreadsheet in the background, then opens the file and
 * reports where it was saved. onPreExecute shows a progress dialog, and doInBackground sets
 * fileName and exportPath and runs the unsigned export. onPostExecute dismisses the dialog, asks
 * DocumentHelper to open the file, and shows an alert naming the path and the file. The fileName
 * field carries the name from the background step to the UI step that follows it.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class AirtelSalesShareExportTask extends AsyncTask
{

    @Override
    protected final Object doInBackground(Object... params)
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        String prefix = (new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(sales).getDisplayName()))).append("_").toString();
        ReceiptPrinter.getInstance();
        // The name joins the support and owner display names, the operator name and the time in
        // milliseconds with underscores, e.g. S_O_Topup_recharge_by_P_123.xls, before
        // sanitizeFileName runs.
        String name = (new StringBuilder(prefix)).append(ReceiptPrinter.getOwnerTycoon(sales).getDisplayName()).append("_").append("Topup_recharge_by_").append(FilterData.getOperatorName(sales.filterData.getFilterIndex())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString();
        fileName = ReceiptPrinter.sanitizeFileName(name);
        exportPath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(sales)))).append(File.separator).append("Reports").append(File.separator).append(sales.getString(0x7f06006c)).append(File.separator).append("Export").toString();
        TopupReportExporter.exportReport(sales, sales.items, sales.filterData, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        // The relative folder given here is exportPath without the DocumentHelper.getStorePath
        // prefix, and it is paired with the same sanitized fileName that doInBackground wrote.
        DocumentHelper.openExcel(sales, (new StringBuilder("Reports")).append(File.separator).append(sales.getString(0x7f06006c)).append(File.separator).append("Export").toString(), fileName);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(sales);
        builder.setTitle(sales.getTitle().toString());
        builder.setMessage((new StringBuilder(String.valueOf(sales.getString(0x7f0600fe)))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new AirtelSalesShareExportOkListener(AirtelSalesShareExportTask.this));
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

    private AirtelSalesShareExportTask(AirtelTopupSales sales)
    {
        super();
        this.sales = sales;
    }

    AirtelSalesShareExportTask(AirtelTopupSales sales, byte unused)
    {
        this(sales);
    }
}
