/*
 * Exports the bills shown in BillsList to an .xls file in the background, then opens the file and
 * reports where it was written. The progress dialog shown in onPreExecute is dismissed in
 * onPostExecute, which also reads the fileName and exportPath set in doInBackground. It builds the
 * name and folder the same way as BillsListExportTask but calls the exporter with false and no
 * zone.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class BillsListOpenExportTask extends AsyncTask {
    BillsListOpenExportTask(BillsList list) {
        this.list = list;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(list, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(list).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(list).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(list.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(list))).append(File.separator).append("Reports").append(File.separator).append(list.getString(R.string.list_of_bills)).append(File.separator).append("Export").toString();
        // Besides the boolean, the zone is the only exporter argument that differs from
        // BillsListExportTask: this task passes false and null where that one passes true and the
        // owner's zone.
        BillsReportExporter.exportBillsReport(list, list.bills, list.filterData, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object gurka) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // openExcel gets the folder relative to the store, Reports/<list_of_bills>/Export, rather
        // than the absolute exportPath. The two must name the same folders if either is changed.
        String fullPath = "Reports" + File.separator + list.getString(R.string.list_of_bills) + File.separator + "Export";
        DocumentHelper.openExcel(list, fullPath, fileName);
        AlertDialog.Builder dialog = new AlertDialog.Builder(list);
        dialog.setTitle(list.getTitle().toString());
        dialog.setMessage(new StringBuilder(String.valueOf(list.getString(R.string.data_exported_to))).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        dialog.setNeutralButton("OK", new BillsListOpenExportDoneListener(this));
        dialog.show();
    }

    String exportPath;
    String fileName;
    final BillsList list;
    private ProgressDialog progressDialog;

    BillsListOpenExportTask(BillsList list, byte i) {
        this(list);
    }
}
