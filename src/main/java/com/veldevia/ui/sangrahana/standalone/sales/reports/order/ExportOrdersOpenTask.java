/*
 * Builds an orders spreadsheet in the background, then opens it and reports where it was saved.
 * onPreExecute shows a progress dialog on the UI thread. doInBackground composes a timestamped
 * file name and an export folder under the store path, and OrderReportExporter writes the screen's
 * orders with its filter there. onPostExecute then closes the progress dialog, opens the file and
 * shows its location. fileName and filePath are fields because the worker thread sets them and
 * onPostExecute reads them later.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersOpenTask extends AsyncTask {

    final DateWiseOrders screen;
    String filePath;
    String fileName;
    /**
     * Created in onPreExecute and dismissed in onPostExecute; only this task holds it.
     */
    private ProgressDialog progressDialog;

    ExportOrdersOpenTask(DateWiseOrders screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Example before sanitizing: support "Ace", owner "Bo", group label "Date" and time 12345
        // give "Ace_Bo_orders_by_Date_12345.xls". The millisecond suffix gives separate exports
        // different names unless they fall in the same millisecond.
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder()
                .append(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName())
                .append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName())
                .append("_orders_by_").append(FilterData.getFilterLabel(screen.filterData.getGroupBy()))
                .append("_").append(Calendar.getInstance().getTimeInMillis())
                .append(".xls")
                .toString());
        filePath = new StringBuilder()
                .append(DocumentHelper.getStorePath(screen))
                .append(File.separator).append("Reports")
                .append(File.separator).append(screen.getString(R.string.report_orders))
                .append(File.separator).append("Export").toString();
        // Passing false and null selects the export without the extras that
        // ExportOrdersWithExtrasTask asks for with true and the owner's zone.
        OrderReportExporter.generateOrdersReport(screen, screen.orders, screen.filterData, filePath, fileName, false, null);
        // onPostExecute does not read the returned 0.
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // This path is relative to the store root and must match the folders used in
        // doInBackground, or openExcel will not find the file.
        String relativePath = new StringBuilder()
                .append("Reports")
                .append(File.separator).append(screen.getString(R.string.report_orders))
                .append(File.separator).append("Export")
                .toString();
        DocumentHelper.openExcel(screen, relativePath, fileName);
        final AlertDialog.Builder alert = new AlertDialog.Builder(screen);
        alert.setTitle(screen.getTitle().toString());
        alert.setMessage(new StringBuilder().append(screen.getString(R.string.exported_successfully))
                .append(" ").append(filePath)
                .append(" with file name ").append(fileName)
                .toString());
        alert.setNeutralButton("OK", new ExportOpenResultListener(this));
        alert.show();
    }
}
