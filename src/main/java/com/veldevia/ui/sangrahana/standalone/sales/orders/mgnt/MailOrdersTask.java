/*
 * Writes the orders list to a spreadsheet under the Mail folder on a worker thread, with the same
 * progress-then-result dialog flow as the export task. It differs by passing true and the owner's
 * zone to the exporter, and by using a fixed "_order" suffix with no timestamp.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.ProgressDialog;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class MailOrdersTask extends android.os.AsyncTask
{

    private MailOrdersTask(OrdersListScreen ordersListscreen)
    {
        super();
        screen = ordersListscreen;
    }

    MailOrdersTask(OrdersListScreen ordersListscreen, byte byte0)
    {
        this(ordersListscreen);
    }

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(screen, "", "Exporting Orders Detail Please wait...");
    }

    protected final Object doInBackground(Object args[])
    {
        // Builds <store path>/Orders/Mail.
        filePath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(screen)))).append(File.separator).append("Orders").append(File.separator).append("Mail").toString();
        // The owner lookup also runs on the worker thread, before the export starts. As with the
        // export task, the full screen.orders list is sent, not the filtered one.
        fileName = ReportExporter.export(screen, screen.orders, 1025, filePath, "_order", true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone());
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        // Dismissing first keeps the progress dialog from staying over the result dialog.
        if(progressDialog != null)
            progressDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        // The name is the one the exporter wrote.
        String path = (new StringBuilder(String.valueOf(screen.getString(0x7f060100)))).append(" ").append(filePath).append(" with file name ").append(fileName).toString();
        builder.setMessage(path);
        builder.setNeutralButton("OK", new MailDoneListener(this));
        builder.show();
    }

    final OrdersListScreen screen;
    private ProgressDialog progressDialog;
    String filePath, fileName;
}
