/*
 * Exports the month-wise tax report to an .xls file in the background like MonthWiseExportTask,
 * but passes true and the owner's zone to TaxReportExporter. onPreExecute shows a progress dialog
 * and doInBackground fills fileName and exportPath. onPostExecute, which runs after
 * doInBackground, dismisses the dialog and shows those two values in a popup.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class MonthWiseExportWithCallbackTask extends
        AsyncTask {
    private ProgressDialog progress;
    String exportPath;
    String fileName;

    protected final Object doInBackground(Object[] params)
    {
        // Each run gets a unique file name from the current milliseconds, e.g.
        // S_O_taxes_by_<type>_<millis>.xls before sanitizing.
        fileName = (new StringBuilder()).append(
                ReceiptPrinter.getInstance().getSupportTycoon(tax).getDisplayName())
                .append("_").append(
                        ReceiptPrinter.getInstance()
                                .getOwnerTycoon(tax).getDisplayName()).append("_").append(
                        "taxes_by_").append(
                        FilterData.getReportTypeName(tax.filter
                                .getReportType())).append("_").append(
                        Calendar.getInstance().getTimeInMillis()).append(
                        ".xls").toString();
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);
        exportPath = (new StringBuilder()).append(
                DocumentHelper.getStorePath(tax)).append(
                File.separator).append("Reports").append(
                File.separator).append(tax.getString(R.string.alias_taxes))
                .append(File.separator).append("Export").toString();
        // Unlike the other two export tasks, this one passes true and the owner's zone taken from
        // ReceiptPrinter.
        TaxReportExporter.exportTaxReport(tax, tax.bills, tax.filter,
                exportPath, fileName, true, ReceiptPrinter
                .getInstance().getOwnerTycoon(tax).getZone());
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        if (progress != null)
        {
            progress.dismiss();
        }
        AlertDialog.Builder popup = new AlertDialog.Builder(tax);
        popup.setTitle(tax.getTitle().toString());
        popup.setMessage((new StringBuilder()).append(
                tax.getString(R.string.saved_successfully)).append(" ")
                .append(exportPath).append(" with file name ").append(
                        fileName).toString());
        // The OK button is bound to WithCallbackResultOkListener, which keeps a reference to this
        // task.
        popup.setNeutralButton("OK", new WithCallbackResultOkListener(
                this));
        popup.show();
    }

    protected final void onPreExecute()
    {

        progress = ProgressDialog.show(tax, "", "Please wait while generating the report...");
    }

    MonthWiseExportWithCallbackTask(MonthWiseTax tax)
    {
        this.tax = tax;
    }

    /**
     * Byte overload: the argument is ignored and the call forwards to the main constructor.
     */
    MonthWiseExportWithCallbackTask(MonthWiseTax tax, byte unused)
    {
        this(tax);
    }


    final MonthWiseTax tax;
}
