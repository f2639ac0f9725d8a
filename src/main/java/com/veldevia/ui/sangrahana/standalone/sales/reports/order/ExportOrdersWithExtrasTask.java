/*
 * Runs the same background export as ExportOrdersTask2, except that the exporter is asked for the
 * extras and receives the owner's zone. Progress shows from onPreExecute to onPostExecute. The
 * worker thread sets fileName and filePath, and the UI thread then reports them in an alert.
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

final class ExportOrdersWithExtrasTask extends AsyncTask {

    final DateWiseOrders screen;
    String filePath;
    String fileName;
    private ProgressDialog progressDialog;

    ExportOrdersWithExtrasTask(DateWiseOrders screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Same name scheme as the plain export: support and owner display names, the group-by
        // label and the current millis, sanitized. For example, "Ace_Bo_orders_by_Date_12345.xls".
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
        // true turns the extras on. The zone comes from the same owner record used in the file
        // name, and it is fetched from ReceiptPrinter again here.
        OrderReportExporter.generateOrdersReport(screen, screen.orders, screen.filterData, filePath, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone());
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
        // ExportWithExtrasResultListener has an empty onClick, so OK only closes the alert.
        alert.setNeutralButton("OK", new ExportWithExtrasResultListener(this));
        alert.show();
    }
}
