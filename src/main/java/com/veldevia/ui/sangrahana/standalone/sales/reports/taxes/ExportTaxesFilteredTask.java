/*
 * Generates the tax spreadsheet in the background and then reports where it was saved, without
 * opening the file. It names and places the file as the other export tasks do, but it passes true
 * and the owner's zone to TaxReportExporter, where they pass false and null. The fileName and
 * filePath fields set in doInBackground are read by onPostExecute for the completion message.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class ExportTaxesFilteredTask extends AsyncTask
{

    String fileName;
    String filePath;
    final CommodityWiseTax tax;
    private ProgressDialog progressDialog;

    ExportTaxesFilteredTask(CommodityWiseTax screen)
    {
        tax = screen;
    }

    protected final Object doInBackground(Object params[])
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        fileName = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(tax).getDisplayName())).append("_").toString();
        ReceiptPrinter.getInstance();
        // Example name before sanitizing: A_B_taxes_by_T_1700000000000.xls. The millisecond
        // timestamp gives each export its own name unless two run in the same millisecond.
        fileName = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(fileName))).append(ReceiptPrinter.getOwnerTycoon(tax).getDisplayName()).append("_taxes_by_").append(FilterData.getReportTypeName(tax.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        filePath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(tax)))).append(File.separator).append("Reports").append(File.separator).append(tax.getString(0x7f06011c)).append(File.separator).append("Export").toString();
        // These locals hold the screen's bills and filter data and the path and name just built,
        // so the export writes to the location the completion message later shows.
        CommodityWiseTax screen = tax;
        ArrayList bills = tax.bills;
        FilterData filterData = tax.filterData;
        String path = filePath;
        String name = fileName;
        ReceiptPrinter.getInstance();
        // true together with the owner's zone is what sets this call apart from the other export
        // tasks.
        TaxReportExporter.exportTaxReport(screen, bills, filterData, path, name, true, ReceiptPrinter.getOwnerTycoon(tax).getZone());
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        // The message joins a string resource, the full folder path and the file name.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(tax);
        builder.setTitle(tax.getTitle().toString());
        builder.setMessage((new StringBuilder(String.valueOf(tax.getString(0x7f060101)))).append(" ").append(filePath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ExportTaxesFilteredDialogListener(this));
        builder.show();
    }

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(tax, "", "Please wait while generating the report...");
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    ExportTaxesFilteredTask(CommodityWiseTax screen, byte marker)
    {
        this(screen);
    }
}
