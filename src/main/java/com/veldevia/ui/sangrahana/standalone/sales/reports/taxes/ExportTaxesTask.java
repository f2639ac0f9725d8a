/*
 * Writes the tax spreadsheet in the background and then tells the user where it went. It shows a
 * progress dialog first, builds the name and folder, calls TaxReportExporter with false and null,
 * and finally replaces the progress dialog with a message naming the path and file.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportTaxesTask extends AsyncTask
{

    String fileName;
    String filePath;
    final CommodityWiseTax tax;
    private ProgressDialog progressDialog;

    ExportTaxesTask(CommodityWiseTax screen)
    {
        tax = screen;
    }

    protected final Object doInBackground(Object params[])
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        fileName = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(tax).getDisplayName())).append("_").toString();
        ReceiptPrinter.getInstance();
        // The name joins the owner name, the report type, the current milliseconds and .xls onto
        // the support-name prefix, then is sanitized. The timestamp separates repeated exports.
        fileName = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(fileName))).append(ReceiptPrinter.getOwnerTycoon(tax).getDisplayName()).append("_taxes_by_").append(FilterData.getReportTypeName(tax.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The folder is the store path followed by Reports, a string resource and Export.
        filePath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(tax)))).append(File.separator).append("Reports").append(File.separator).append(tax.getString(0x7f06011c)).append(File.separator).append("Export").toString();
        TaxReportExporter.exportTaxReport(tax, tax.bills, tax.filterData, filePath, fileName, false, null);
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(tax);
        builder.setTitle(tax.getTitle().toString());
        // filePath and fileName were set in doInBackground, which finishes before this runs.
        builder.setMessage((new StringBuilder(String.valueOf(tax.getString(0x7f060101)))).append(" ").append(filePath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ExportTaxesDialogListener(this));
        builder.show();
    }

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(tax, "", "Please wait while generating the report...");
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    ExportTaxesTask(CommodityWiseTax screen, byte marker)
    {
        this(screen);
    }
}
