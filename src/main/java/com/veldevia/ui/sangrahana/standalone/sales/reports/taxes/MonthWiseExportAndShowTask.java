/*
 * Exports the current month-wise tax report to an .xls file off the UI thread, then opens it and
 * reports where it was saved. onPreExecute shows a progress dialog. doInBackground sets fileName
 * and exportPath and calls TaxReportExporter with the activity's bills and filter. onPostExecute,
 * which AsyncTask runs after doInBackground returns, reads those two fields to open the file and
 * build the message.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class MonthWiseExportAndShowTask extends AsyncTask {

    private ProgressDialog progress;
    String exportPath;
    String fileName;

    protected final Object doInBackground(Object[] params)
    {
        // The name joins the support and owner display names, the report type name and the current
        // time in milliseconds, so each run gets a new name, e.g. S_O_taxes_by_<type>_<millis>.xls
        // before sanitizing.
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
        TaxReportExporter.exportTaxReport(tax, tax.bills, tax.filter,
                exportPath, fileName, false, null);
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        if (progress != null)
        {
            progress.dismiss();
        }
        // This is the same folder as exportPath but without the store path in front, which is the
        // form openExcel is given.
        String exportFolder = (new StringBuilder())
                .append("Reports").append(File.separator).append(
                        tax.getString(R.string.alias_taxes)).append(
                        File.separator).append("Export").toString();
        DocumentHelper.openExcel(tax, exportFolder, fileName);
        AlertDialog.Builder popup = new AlertDialog.Builder(tax);
        popup.setTitle(tax.getTitle().toString());
        popup.setMessage((new StringBuilder()).append(
                tax.getString(R.string.saved_successfully)).append(" ")
                .append(exportPath).append(" with file name ").append(
                        fileName).toString());
        popup.setNeutralButton("OK", new ShowTaskResultOkListener(
                this));
        popup.show();
    }

    protected final void onPreExecute()
    {
        progress = ProgressDialog.show(tax, "", "Please wait while generating the report...");
    }

    MonthWiseExportAndShowTask(MonthWiseTax tax)
    {
        this.tax = tax;
    }

    /**
     * The byte argument is ignored; this overload just forwards to the main constructor.
     */
    MonthWiseExportAndShowTask(MonthWiseTax tax, byte unused)
    {
        this(tax);
    }


    final MonthWiseTax tax;
}
