/*
 * Writes every order held by the activity to a report file on a background thread, with a progress
 * dialog before and a result dialog after. doInBackground sets exportPath and fileName, and
 * onPostExecute shows them. Unlike MailOrdersTask2, it stamps the name with a timestamp and passes
 * false and null to the exporter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class OrdersExportTask extends AsyncTask<Object, Integer, Object> {

    String exportPath, fileName;
    /**
     * The stamp is taken when the task object is built, not when it runs, so a task built earlier
     * and executed later is named by its creation time.
     */
    final String stamp = DocumentHelper.formatTimestamp(System.currentTimeMillis());
    private ProgressDialog progressDialog;
    final DateWiseOrders activity;

    private OrdersExportTask(DateWiseOrders orders) {
        this.activity = orders;
    }

    OrdersExportTask(DateWiseOrders orders, byte b) {
        this(orders);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "", "Exporting Orders Detail Please wait...");
    }

    @Override
    protected Object doInBackground(Object... params) {
        // A store path S gives S/Orders/Export.
        exportPath = DocumentHelper.getStorePath(activity) + File.separator + "Orders" + File.separator + "Export";
        // The prefix is "orders_" followed by the stamp, and fileName takes the name the exporter
        // returns.
        fileName = ReportExporter.exportOrders(activity, activity.orders, "All", "All", 1026, exportPath, "orders_" + stamp, false, null);
        return 0;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The null check avoids a crash if the progress dialog was never stored.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        // The name is the one the exporter wrote.
        builder.setMessage(activity.getString(2131099904) + " " + exportPath + " with file name " + fileName);
        builder.setNeutralButton("OK", new ExportDialogListener(this));
        builder.show();
    }
}
