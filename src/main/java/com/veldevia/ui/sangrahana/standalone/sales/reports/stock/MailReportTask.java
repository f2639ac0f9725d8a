/*
 * Builds the stock report spreadsheet away from the UI thread, then tells the user where it was
 * written. onPreExecute shows a progress dialog, and doInBackground builds a timestamped file name
 * and the Export folder path, then calls StockReportExporter. It passes true and the owner's zone,
 * where the other tasks pass false and null. onPostExecute closes the progress dialog and shows
 * the folder and file name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class MailReportTask extends AsyncTask {
    /**
     * reportPath and fileName are set in doInBackground and read in onPostExecute, which AsyncTask
     * runs afterwards, so the message shows this run's values.
     */
    String reportPath;
    String fileName;
    private ProgressDialog progressDialog;
    final CommodityWiseStock screen;


    MailReportTask(CommodityWiseStock screen) {
        this.screen = screen;
    }

    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.screen, "", "Please wait while generating the report...");
    }

    protected final Object doInBackground(Object... params) {
        // The name joins support name, owner name, "_stocks_by_", filter type name and epoch
        // milliseconds, e.g. A_B_stocks_by_X_1700000000000.xls before sanitizing; the timestamp
        // makes each run's name differ.
        String filename = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.screen).getDisplayName()) + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName() + "_stocks_by_" + FilterData.getTypeName(this.screen.filter.getFilterType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls";
        this.fileName = ReceiptPrinter.getInstance().sanitizeFileName(String.valueOf(filename));

        // The folder is store root, then Reports, then a string resource, then Export.
        this.reportPath = String.valueOf(DocumentHelper.getStorePath(this.screen)) + File.separator + "Reports" + File.separator + this.screen.getString(2131099956) + File.separator + "Export";
        StockReportExporter.exportStockReport(this.screen, this.screen.stockList, this.screen.filter, this.reportPath, this.fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone());
        return 0;
    }

    protected final void onPostExecute(Object result) {
        // Guarded because the dialog is only assigned in onPreExecute.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle(this.screen.getTitle().toString());
        builder.setMessage((new StringBuilder()).append(this.screen.getString(2131099905)).append(" ").append(this.reportPath).append(" with file name ").append(this.fileName).toString());
        builder.setNeutralButton("OK", new MailOkListener(this));
        builder.show();
    }

    MailReportTask(CommodityWiseStock screen, byte unused) {
        this(screen);
    }
}
