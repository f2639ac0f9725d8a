/*
 * Writes the stock report spreadsheet in the background and then shows where it was saved, without
 * opening it. onPreExecute shows a progress dialog, and doInBackground builds the file name and
 * folder and runs the exporter with false and null. onPostExecute closes the progress dialog and
 * shows the folder and name, with an OK button that only closes the message.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class SaveReportTask extends AsyncTask {
    /**
     * Both fields are set in doInBackground and read in onPostExecute, which runs only after it.
     */
    String reportPath;
    String fileName;
    private ProgressDialog progressDialog;
    final CommodityWiseStock screen;


    SaveReportTask(CommodityWiseStock screen) {
        this.screen = screen;
    }

    SaveReportTask(CommodityWiseStock screen, byte unused) {
        this(screen);
    }


    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Example name before sanitizing: A_B_stocks_by_X_1700000000000.xls, from support name,
        // owner name, filter type name and epoch milliseconds.
        String rawName = new StringBuilder().append(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName()).append("_")
                .append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName())
                .append("_stocks_by_")
                .append(FilterData.getTypeName(screen.filter.getFilterType()))
                .append("_")
                .append(Calendar.getInstance().getTimeInMillis())
                .append(".xls").toString();
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(rawName);
        // Folder: store root, Reports, a string resource, then Export, matching MailReportTask and
        // SaveAndNotifyTask.
        reportPath = new StringBuilder().append(DocumentHelper.getStorePath(screen)).append(File.separator)
                .append("Reports").append(File.separator).append(screen.getString(2131099956))
                .append(File.separator).append("Export").toString();
        StockReportExporter.exportStockReport(screen, screen.stockList, screen.filter, reportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Guarded since the dialog exists only if onPreExecute ran.
        if (progressDialog != null)
            progressDialog.dismiss();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        builder.setMessage(new StringBuilder().append(screen.getString(2131099905)).append(" ").append(reportPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new DismissOkListener(this));
        builder.show();
    }
}
