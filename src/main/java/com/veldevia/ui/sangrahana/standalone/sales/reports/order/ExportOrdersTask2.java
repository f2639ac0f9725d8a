/*
 * Writes the screen's orders to a timestamped spreadsheet in the store's Reports/<orders
 * report>/Export folder without blocking the UI, then tells the user the folder and file name.
 * Unlike ExportOrdersOpenTask, it does not open the file. A progress dialog covers the work from
 * onPreExecute until onPostExecute. The name and path are kept in fields so the UI-thread step can
 * show what the worker thread produced.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.R;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersTask2 extends AsyncTask {

    final DateWiseOrders screen;
    String filePath;
    String fileName;
    private ProgressDialog progressDialog;

    ExportOrdersTask2(DateWiseOrders screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The name joins the support display name, the owner display name, "_orders_by_", the
        // group-by label and the current millis, and is then sanitized. For example, "Ace", "Bo",
        // "Date" and 12345 give "Ace_Bo_orders_by_Date_12345.xls".
        fileName = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder()
                .append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName())
                .append("_").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName())
                .append("_orders_by_").append(FilterData.getFilterLabel(screen.filterData.getGroupBy()))
                .append("_").append(Calendar.getInstance().getTimeInMillis())
                .append(".xls")
                .toString());
        filePath = new StringBuilder()
                .append(com.veldevia.util.storage.DocumentHelper.getStorePath(screen))
                .append(File.separator).append("Reports")
                .append(File.separator).append(screen.getString(R.string.report_orders))
                .append(File.separator).append("Export").toString();
        // false with a null zone asks the exporter for the plain report, without the extras.
        OrderReportExporter.generateOrdersReport(screen, screen.orders, screen.filterData, filePath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        final AlertDialog.Builder alert = new AlertDialog.Builder(screen);
        alert.setTitle(screen.getTitle().toString());
        alert.setMessage(new StringBuilder().append(screen.getString(R.string.exported_successfully))
                .append(" ").append(filePath)
                .append(" with file name ").append(fileName)
                .toString());
        // ExportResultListener's onClick is empty, so OK only closes the alert.
        alert.setNeutralButton("OK", new ExportResultListener(this));
        alert.show();
    }
}
