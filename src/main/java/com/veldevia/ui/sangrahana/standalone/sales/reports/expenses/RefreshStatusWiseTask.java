/*
 * Writes the status-wise items list to an .xls file in the background. A progress dialog shows
 * during the work, and a closing dialog names the saved folder and file. doInBackground sets
 * fileName and exportDirectory, and onPostExecute reads them on the main thread after AsyncTask
 * completes. The exporter receives false and null, and the file is not opened afterwards.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class RefreshStatusWiseTask extends AsyncTask<Object, Void, Object>
{
    /**
     * Both are set only in doInBackground and are null before it runs.
     */
    String exportDirectory;
    String fileName;
    final StatusWiseExpenses expenses;
    private ProgressDialog progressDialog;

    RefreshStatusWiseTask(StatusWiseExpenses expenses)
    {
        super();
        this.expenses = expenses;
    }

    RefreshStatusWiseTask(StatusWiseExpenses expenses, byte unused)
    {
        this(expenses);
    }

    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(expenses);
        builder.setTitle(expenses.getTitle().toString());
        // The message is the string resource, a space, the absolute directory, then " with file
        // name " and the name.
        builder.setMessage((new StringBuilder(String.valueOf(expenses.getString(0x7f060101)))).append(" ").append(exportDirectory).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new PlusClickListener(this));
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
        // S_O_expenses_by_T_123456789.xls before sanitizing.
        fileName = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(prefix))).append(ReceiptPrinter.getOwnerTycoon(expenses).getDisplayName()).append("_expenses_by_").append(FilterData.getTypeName(expenses.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The folder is the store path, then Reports, the string resource folder and Export,
        // joined with the platform separator.
        String directory = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(expenses)))).append(File.separator).append("Reports").append(File.separator).append(expenses.getString(0x7f06011b)).append(File.separator).append("Export").toString();
        exportDirectory = directory;
        // Runs on the worker thread with the activity's items list; the boxed 0 returned below is
        // ignored.
        ExpensesReportExporter.exportReport(expenses, expenses.items, expenses.filterData, directory, fileName, false, null);
        return 0;
    }
}
