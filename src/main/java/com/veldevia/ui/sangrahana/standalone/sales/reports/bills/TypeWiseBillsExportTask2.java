/*
 * Exports the bills held by TypeWiseBills, under its filter, to an .xls file in the background,
 * then shows where the file was written. A progress dialog covers the work from onPreExecute to
 * onPostExecute. The fileName and exportPath set in doInBackground are read back in onPostExecute.
 * The one-argument constructor is private, so the task is created through the two-argument one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class TypeWiseBillsExportTask2 extends AsyncTask {
    private TypeWiseBillsExportTask2(TypeWiseBills screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Joins the support and owner display names, _bills_by_, the filter's report name and the
        // current millis, for example S_O_bills_by_R_<millis>.xls, and sanitizes the result.
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(screen.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(screen))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.list_of_bills)).append(File.separator).append("Export").toString();
        // Passes true and the owner's zone to the exporter, where TypeWiseBillsOpenExportTask
        // passes false and null.
        BillsReportExporter.exportBillsReport(screen, screen.bills, screen.filter, exportPath, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object gurka) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(screen);
        dialog.setTitle(screen.getTitle().toString());
        dialog.setMessage(new StringBuilder(String.valueOf(screen.getString(R.string.data_exported_to))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        dialog.setNeutralButton("OK", new TypeWiseBillsExportDoneListener(this));
        dialog.show();
    }

    String exportPath;
    String fileName;
    final TypeWiseBills screen;
    private ProgressDialog progressDialog;

    TypeWiseBillsExportTask2(TypeWiseBills screen, byte i) {
        this(screen);
    }
}
