/*
 * Builds a spreadsheet report of the Airtel sales screen's items on a background thread, then
 * tells the user where it was written. onPreExecute shows a progress dialog on the UI thread,
 * doInBackground fills fileName and exportPath and calls TopupReportExporter.exportReport, and
 * onPostExecute dismisses the dialog and reports both fields in an alert. The two fields are
 * written off the UI thread and read in onPostExecute, which AsyncTask runs only after
 * doInBackground returns.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

final class AirtelSalesExportTask extends AsyncTask
{

    @Override
    protected final Object doInBackground(Object... params)
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        String prefix = (new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(sales).getDisplayName()))).append("_").toString();
        ReceiptPrinter.getInstance();
        // The name joins the support display name, the owner display name, the operator name for
        // the current filter index and the current time in milliseconds with underscores, e.g.
        // S_O_Topup_recharge_by_P_123.xls for names S, O, operator P and time 123.
        String name = (new StringBuilder(prefix)).append(ReceiptPrinter.getOwnerTycoon(sales).getDisplayName()).append("_").append("Topup_recharge_by_").append(FilterData.getOperatorName(sales.filterData.getFilterIndex())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString();
        fileName = ReceiptPrinter.sanitizeFileName(name);
        exportPath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(sales)))).append(File.separator).append("Reports").append(File.separator).append(sales.getString(0x7f06006c)).append(File.separator).append("Export").toString();
        // This is the unsigned export: false and null go where the signed task passes true and the
        // owner's zone.
        TopupReportExporter.exportReport(sales, sales.items, sales.filterData, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // The progress dialog is dismissed before the result alert is built, so the two dialogs
        // are not shown together.
        if(progressDialog != null)
            progressDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(sales);
        builder.setTitle(sales.getTitle().toString());
        builder.setMessage((new StringBuilder(String.valueOf(sales.getString(0x7f0600fe)))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new AirtelSalesExportOkListener(AirtelSalesExportTask.this));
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

    private AirtelSalesExportTask(AirtelTopupSales sales)
    {
        super();
        this.sales = sales;
    }

    AirtelSalesExportTask(AirtelTopupSales sales, byte unused)
    {
        this(sales);
    }
}
