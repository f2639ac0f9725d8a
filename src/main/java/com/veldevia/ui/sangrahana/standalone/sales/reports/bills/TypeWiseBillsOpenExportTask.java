/*
 * Exports the bills held by TypeWiseBills to an .xls file in the background, then opens the file
 * and shows an alert with the folder and file name. onPreExecute shows a progress dialog.
 * doInBackground fills fileName and exportPath and calls the exporter. onPostExecute dismisses the
 * dialog, opens the file and shows the alert. Its private constructor is reached through the
 * two-argument constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class TypeWiseBillsOpenExportTask extends AsyncTask {
    private TypeWiseBillsOpenExportTask(TypeWiseBills screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(screen.filter.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(screen))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.list_of_bills)).append(File.separator).append("Export").toString();
        // Calls the exporter with false and no zone; these are the only arguments that differ from
        // TypeWiseBillsExportTask2.
        BillsReportExporter.exportBillsReport(screen, screen.bills, screen.filter, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object gurka) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // openExcel takes the folder relative to the store, Reports/<list_of_bills>/Export, while
        // exportPath holds the same folder with the store path in front. Both must change
        // together.
        String fullPath = "Reports" + File.separator + screen.getString(R.string.list_of_bills) + File.separator + "Export";
        DocumentHelper.openExcel(screen, fullPath, fileName);
        AlertDialog.Builder dialog = new AlertDialog.Builder(screen);
        dialog.setTitle(screen.getTitle().toString());
        dialog.setMessage(new StringBuilder(String.valueOf(screen.getString(R.string.data_exported_to))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        dialog.setNeutralButton("OK", new TypeWiseBillsOpenExportDoneListener(this));
        dialog.show();
    }

    String exportPath;
    String fileName;
    final TypeWiseBills screen;
    private ProgressDialog progressDialog;

    TypeWiseBillsOpenExportTask(TypeWiseBills screen, byte i) {
        this(screen);
    }
}
