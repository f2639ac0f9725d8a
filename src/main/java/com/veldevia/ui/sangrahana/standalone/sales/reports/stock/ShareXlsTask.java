/*
 * Writes the stock report spreadsheet in the background and then passes it to ReceiptPrinter for
 * printing. It names the file like the other tasks, but saves it in a folder named by a string
 * resource directly under the store root, not under Reports and Export. onPostExecute closes the
 * progress dialog and calls sendExcelToPrinter with that folder resource and the file name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ShareXlsTask extends AsyncTask {
    String fileName;
    String reportPath;
    private ProgressDialog progressDialog;
    final CommodityWiseStock screen;


    ShareXlsTask(CommodityWiseStock screen) {
        this.screen = screen;
    }

    ShareXlsTask(CommodityWiseStock screen, byte unused) {
        this(screen);
    }


    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Example name before sanitizing: A_B_stocks_by_X_1700000000000.xls, from support name,
        // owner name, filter type name and current milliseconds.
        String rawName = new StringBuilder().append(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName()).append("_")
                .append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName())
                .append("_stocks_by_")
                .append(FilterData.getTypeName(screen.filter.getFilterType()))
                .append("_")
                .append(Calendar.getInstance().getTimeInMillis())
                .append(".xls").toString();
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(rawName);
        // This folder resource differs from the one the save and mail tasks use, and it is the
        // same one onPostExecute passes to the printer.
        reportPath = new StringBuilder().append(DocumentHelper.getStorePath(screen)).append(File.separator).
                append(screen.getString(2131099960)).toString();
        StockReportExporter.exportStockReport(screen, screen.stockList, screen.filter, reportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (progressDialog != null)
            progressDialog.dismiss();

        screen.getString(2131099960);
        // The folder string and fileName given here must match where doInBackground wrote the
        // file.
        ReceiptPrinter.getInstance().sendExcelToPrinter(screen, screen.getString(2131099960), fileName);
    }
}
