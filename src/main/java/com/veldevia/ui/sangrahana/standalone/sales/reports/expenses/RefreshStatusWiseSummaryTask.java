/*
 * Writes the status-wise items list to an .xls file in the background, then hands the file to
 * DocumentHelper.openExcel and shows a dialog naming the folder and file. doInBackground stores
 * fileName and exportDirectory in fields that onPostExecute reads on the main thread once
 * AsyncTask has finished the background step. This variant passes false and null to the exporter,
 * and a progress dialog covers the wait.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class RefreshStatusWiseSummaryTask extends AsyncTask
{
    /**
     * Both are set only in doInBackground and are null before it runs.
     */
    String exportDirectory;
    String fileName;
    final StatusWiseExpenses expenses;
    private ProgressDialog progressDialog;

    RefreshStatusWiseSummaryTask(StatusWiseExpenses expenses)
    {
        super();
        this.expenses = expenses;
    }

    RefreshStatusWiseSummaryTask(StatusWiseExpenses expenses, byte unused)
    {
        this(expenses);
    }

    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        // openExcel gets the folder relative to the store path, meaning Reports, the resource
        // folder and Export, not the absolute exportDirectory.
        String folder = (new StringBuilder("Reports")).append(File.separator).append(expenses.getString(0x7f06011b)).append(File.separator).append("Export").toString();
        // Runs before the dialog is built, using the fileName chosen in the background step.
        DocumentHelper.openExcel(expenses, folder, fileName);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(expenses);
        builder.setTitle(expenses.getTitle().toString());
        // The message is the string resource, a space, the absolute directory, then " with file
        // name " and the name.
        builder.setMessage((new StringBuilder(String.valueOf(expenses.getString(0x7f060101)))).append(" ").append(exportDirectory).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new MinusClickListener(this));
        builder.show();
    }

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(expenses, "", "Please wait while generating the report...");
    }

    protected final Object doInBackground(Object params[])
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        String prefix = (new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(expenses).getDisplayName()))).append("_").toString();
        ReceiptPrinter.getInstance();
        // Example: support name S, owner name O, type name T and clock 123456789 give
        // S_O_expenses_by_T_123456789.xls before sanitizing; openExcel later needs this exact
        // name.
        fileName = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(prefix))).append(ReceiptPrinter.getOwnerTycoon(expenses).getDisplayName()).append("_expenses_by_").append(FilterData.getTypeName(expenses.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The same folder as the relative one in onPostExecute, with the store path in front.
        String directory = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(expenses)))).append(File.separator).append("Reports").append(File.separator).append(expenses.getString(0x7f06011b)).append(File.separator).append("Export").toString();
        exportDirectory = directory;
        // Runs on the worker thread; the boxed 0 returned below is ignored.
        ExpensesReportExporter.exportReport(expenses, expenses.items, expenses.filterData, directory, fileName, false, null);
        return 0;
    }
}
