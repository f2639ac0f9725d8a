/*
 * Exports every order held by the activity on a background thread, with a progress dialog shown
 * before and a result dialog after. doInBackground sets exportPath and fileName, and onPostExecute
 * reads them. This works because AsyncTask runs onPostExecute after doInBackground returns. The
 * export passes true and the owner record's zone, unlike OrdersExportTask.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

final class MailOrdersTask2 extends AsyncTask<Object, Integer, Object> {

    /**
     * Both are null until doInBackground has run.
     */
    String exportPath, fileName;
    private ProgressDialog progressDialog;
    final DateWiseOrders activity;

    private MailOrdersTask2(DateWiseOrders orders) {
        this.activity = orders;
    }

    MailOrdersTask2(DateWiseOrders orders, byte b) {
        this(orders);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "", "Exporting Orders Detail Please wait...");
    }

    @Override
    protected Object doInBackground(Object... params) {
        // A store path S gives S/Orders/Mail.
        exportPath = DocumentHelper.getStorePath(activity) + File.separator + "Orders" + File.separator + "Mail";
        ArrayList orders = activity.orders;
        // The name prefix is "order_" with no timestamp, and fileName takes whatever name the
        // exporter returns.
        fileName = ReportExporter.exportOrders(activity, orders, "All", "All", 1025, exportPath, "order_", true,
                ReceiptPrinter.getInstance().getOwnerTycoon(activity).getZone());
        // The returned 0 is ignored by onPostExecute.
        return 0;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The null check keeps onPostExecute from throwing if no dialog was stored.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        // The name is the one the exporter wrote.
        builder.setMessage(activity.getString(2131099904) + " " + exportPath + " with file name " + fileName);
        builder.setNeutralButton("OK", new MailDialogListener(this));
        builder.show();
    }
}
