/*
 * Exports the bills shown in BillsList to an .xls file in the background, then hands the file to
 * ReceiptPrinter.sendExcelToPrinter. Unlike the other two BillsList export tasks, it writes into
 * the store folder named by the access_path string rather than Reports/.../Export. It shows no
 * result alert, only the progress dialog while exporting.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class BillsListShareExportTask extends AsyncTask {
    BillsListShareExportTask(BillsList list) {
        this.list = list;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(list, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(list).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(list).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(list.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // This folder and the access_path passed in onPostExecute must stay the same string,
        // because the file is sent by that folder name and fileName.
        exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(list))).append(File.separator).append(list.getString(R.string.access_path)).toString();
        BillsReportExporter.exportBillsReport(list, list.bills, list.filterData, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object gurka) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        list.getString(R.string.access_path);
        ReceiptPrinter.getInstance().sendExcelToPrinter(list, list.getString(R.string.access_path), fileName);
    }

    String exportPath;
    String fileName;
    final BillsList list;
    private ProgressDialog progressDialog;

    BillsListShareExportTask(BillsList list, byte i) {
        this(list);
    }
}
