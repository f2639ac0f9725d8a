/*
 * Exports the receipts list as an .xls report off the main thread, then hands the file to
 * ReceiptPrinter. onPreExecute shows a progress dialog on the list activity. doInBackground builds
 * the file name and folder and runs ReceiptsReportExporter on the list's receiptRows and
 * filterData. onPostExecute closes the dialog and sends the named file on.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReceiptsExportTask extends AsyncTask {
    private ProgressDialog progressDialog;
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs after it, so the name
     * is filled in by then.
     */
    String reportName;
    String reportPath;
    final ReceiptsList list;

    ReceiptsExportTask(ReceiptsList list) {
        this.list = list;
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.list, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The name joins two display names, the report type name and the current time in
        // milliseconds. The time keeps repeated exports from sharing a name, and the whole string
        // goes through sanitizeFileName.
        this.reportName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(this.list).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(this.list).getDisplayName() + "_receipts_by_" + FilterData.getReportTypeName(this.list.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
        this.reportPath = DocumentHelper.getStorePath(this.list) + File.separator + this.list.getString(2131099960);
        ReceiptsReportExporter.exportReceiptsReport(this.list, this.list.receiptRows, this.list.filterData, this.reportPath, this.reportName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if(this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        this.list.getString(2131099960);
        ReceiptPrinter.getInstance().sendExcelToPrinter(this.list, this.list.getString(2131099960), this.reportName);
    }

    /**
     * Forwards to the one-argument constructor; the byte is unused.
     */
    ReceiptsExportTask(ReceiptsList list, byte ignored) {
        this(list);
    }
}
