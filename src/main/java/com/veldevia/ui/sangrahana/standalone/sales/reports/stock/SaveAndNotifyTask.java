/*
 * Writes the stock report spreadsheet in the background, then opens it and reports where it was
 * saved. onPreExecute shows a progress dialog. doInBackground fills fileName and reportPath and
 * runs the exporter with false and null. onPostExecute closes the dialog, opens the file through
 * DocumentHelper.openExcel and shows the absolute folder and file name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class SaveAndNotifyTask extends AsyncTask {
    String reportPath;
    String fileName;
    private ProgressDialog progressDialog;
    final CommodityWiseStock screen;


    SaveAndNotifyTask(CommodityWiseStock screen) {
        this.screen = screen;
    }

    SaveAndNotifyTask(CommodityWiseStock screen, byte unused) {
        this(screen);
    }


    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Same pattern as the other tasks: support name, owner name, filter type name and current
        // milliseconds, e.g. A_B_stocks_by_X_1700000000000.xls, then sanitized.
        String rawName = new StringBuilder().append(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName()).append("_")
                .append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName())
                .append("_stocks_by_")
                .append(FilterData.getTypeName(screen.filter.getFilterType()))
                .append("_")
                .append(Calendar.getInstance().getTimeInMillis())
                .append(".xls").toString();
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(rawName);
        // The absolute path runs from the store root through Reports, a string resource and
        // Export.
        reportPath = new StringBuilder().append(DocumentHelper.getStorePath(screen)).append(File.separator)
                .append("Reports").append(File.separator).append(screen.getString(2131099956))
                .append(File.separator).append("Export").toString();
        StockReportExporter.exportStockReport(screen, screen.stockList, screen.filter, reportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (progressDialog != null)
            progressDialog.dismiss();

        // This local hides the field; it names the same folder relative to the store root, and
        // this relative form is what openExcel receives.
        String reportPath = new StringBuilder().append("Reports").append(File.separator).append(screen.getString(2131099956))
                .append(File.separator).append("Export").toString();
        DocumentHelper.openExcel(screen, reportPath, fileName);


        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        // this.reportPath picks the absolute field, not the relative local above, so the user sees
        // the full path.
        builder.setMessage(new StringBuilder().append(screen.getString(2131099905)).append(" ").append(this.reportPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new NoopOkListener(this));
        builder.show();
    }
}
