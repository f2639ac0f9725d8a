/*
 * Exports the status-wise orders report and then opens it. onPreExecute shows a progress dialog.
 * doInBackground builds fileName and exportDirectory and writes orders.orders under the activity's
 * filter. onPostExecute dismisses the progress dialog, asks DocumentHelper to open the file using
 * a path relative to the store, and shows an alert with the full location. The two string fields
 * pass data from the worker thread to the UI-thread callbacks.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class StatusWiseOrdersExportTask extends AsyncTask {

    final StatusWiseOrders orders;

    private ProgressDialog progressDialog;

    String exportDirectory;

    private StatusWiseOrdersExportTask(StatusWiseOrders statusWiseOrders) {
        this.orders = statusWiseOrders;
    }

    StatusWiseOrdersExportTask(StatusWiseOrders statusWiseOrders, byte b) {
        this(statusWiseOrders);
    }

    String fileName;

    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.orders, "", "Please wait while generating the report...");
    }

    protected final Object doInBackground(Object... objArr) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.orders).getDisplayName())).append("_");
        ReceiptPrinter.getInstance();
        // Example: support name S, owner name O, group-by label L and time 1700000000000 give
        // S_O_orders_by_L_1700000000000.xls before sanitizeFileName.
        this.fileName = ReceiptPrinter.sanitizeFileName(stringBuilder.append(ReceiptPrinter.getOwnerTycoon(this.orders).getDisplayName()).append("_orders_by_").append(FilterData.getFilterLabel(this.orders.filterData.getGroupBy())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // Gives <store path>/Reports/<DetailedReportPath>/Export, the same directory the other
        // export tasks use.
        this.exportDirectory = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.orders))).append(File.separator).append("Reports").append(File.separator).append(this.orders.getString(R.string.DetailedReportPath)).append(File.separator).append("Export").toString();
        OrderReportExporter.generateOrdersReport(this.orders, this.orders.orders, this.orders.filterData, this.exportDirectory, this.fileName, false, null);
        return 0;
    }

    protected final void onPostExecute(Object obj) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // The same directory without the store-path prefix; only this relative form goes to
        // openExcel.
        String reportPath = new StringBuilder("Reports").append(File.separator).append(this.orders.getString(R.string.DetailedReportPath)).append(File.separator).append("Export").toString();
        // The viewer is requested before the alert is built, so both follow the finished write.
        DocumentHelper.openExcel(this.orders, reportPath, this.fileName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.orders);
        builder.setTitle(this.orders.getTitle().toString());
        builder.setMessage(new StringBuilder(String.valueOf(this.orders.getString(R.string.Exported_to))).append(" ").append(this.exportDirectory).append(" with ").append("file name ").append(this.fileName).toString());
        builder.setNeutralButton("OK", new StatusWiseExportOkListener(this));
        builder.show();
    }
}
