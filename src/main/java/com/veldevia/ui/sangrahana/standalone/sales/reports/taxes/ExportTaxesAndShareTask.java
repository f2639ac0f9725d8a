/*
 * Builds the commodity-wise tax spreadsheet off the UI thread and then opens it. onPreExecute
 * shows a progress dialog. doInBackground works out the file name and folder and writes the report
 * through TaxReportExporter, passing false and null. onPostExecute closes the progress dialog,
 * opens the file and reports where it was saved. The fileName and filePath fields carry values
 * from the background step to the UI step, which runs after doInBackground returns.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportTaxesAndShareTask extends AsyncTask
{

    String fileName;
    String filePath;
    final CommodityWiseTax tax;
    private ProgressDialog progressDialog;

    ExportTaxesAndShareTask(CommodityWiseTax screen)
    {
        tax = screen;
    }

    protected final Object doInBackground(Object params[])
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        // The name starts with the support display name and an underscore; the owner name, report
        // type and time are appended next.
        fileName = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(tax).getDisplayName())).append("_").toString();
        ReceiptPrinter.getInstance();
        // This gives, e.g., A_B_taxes_by_T_1700000000000.xls before sanitizing. The millisecond
        // timestamp gives repeated exports different names unless two run in the same millisecond.
        fileName = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(fileName))).append(ReceiptPrinter.getOwnerTycoon(tax).getDisplayName()).append("_taxes_by_").append(FilterData.getReportTypeName(tax.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The folder is the store path followed by Reports, a string resource and Export as nested
        // directories.
        filePath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(tax)))).append(File.separator).append("Reports").append(File.separator).append(tax.getString(0x7f06011c)).append(File.separator).append("Export").toString();
        TaxReportExporter.exportTaxReport(tax, tax.bills, tax.filterData, filePath, fileName, false, null);
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        // This guards against the progress dialog field being null.
        if(progressDialog != null)
            progressDialog.dismiss();
        // openExcel receives the same folder in relative form, without the store path.
        String reportDir = new StringBuilder(String.valueOf("Reports")).append(File.separator).append(tax.getString(0x7f06011c)).append(File.separator).append("Export").toString();
        DocumentHelper.openExcel(tax, reportDir, fileName);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(tax);
        builder.setTitle(tax.getTitle().toString());
        builder.setMessage((new StringBuilder(String.valueOf(tax.getString(0x7f060101)))).append(" ").append(filePath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ExportTaxesShareDialogListener(this));
        builder.show();
    }

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(tax, "", "Please wait while generating the report...");
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    ExportTaxesAndShareTask(CommodityWiseTax screen, byte marker)
    {
        this(screen);
    }
}
