/*
 * Writes the month-wise tax report to an .xls file in the background and then shows where it was
 * saved, without opening the file. The progress dialog from onPreExecute is dismissed in
 * onPostExecute. onPostExecute runs after doInBackground and reads the fileName and exportPath
 * that step set.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class MonthWiseExportTask extends AsyncTask {
    private ProgressDialog progress;
    String exportPath;
    String fileName;

    protected final Object doInBackground(Object[] params)
    {
        // The name is made from the support and owner display names, the report type name and the
        // current milliseconds, and ReceiptPrinter sanitizes it next.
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

        // The folder is <store path>/Reports/<alias_taxes string>/Export, joined with the platform
        // separator.
        exportPath = (new StringBuilder()).append(
                DocumentHelper.getStorePath(tax)).append(
                File.separator).append("Reports").append(
                File.separator).append(tax.getString(R.string.alias_taxes))
                .append(File.separator).append("Export").toString();

        // This task passes false and null to the exporter; MonthWiseExportWithCallbackTask passes
        // true and the owner's zone.
        TaxReportExporter.exportTaxReport(tax, tax.bills, tax.filter,
                exportPath, fileName, false, null);
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        // The progress dialog is removed before the result popup is built. The popup is titled
        // with the activity title and its message ends with the file name.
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
        popup.setNeutralButton("OK", new ExportResultOkListener(
                this));
        popup.show();
    }

    protected final void onPreExecute()
    {

        progress = ProgressDialog.show(tax, "", "Please wait while generating the report...");
    }

    MonthWiseExportTask(MonthWiseTax tax)
    {
        this.tax = tax;
    }

    MonthWiseExportTask(MonthWiseTax tax, byte unused)
    {
        this(tax);
    }


    final MonthWiseTax tax;

}
