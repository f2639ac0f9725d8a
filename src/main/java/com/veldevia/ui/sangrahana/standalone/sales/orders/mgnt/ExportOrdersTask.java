/*
 * Exports the orders list to a spreadsheet off the UI thread. onPreExecute shows a progress dialog
 * on the UI thread, doInBackground builds the folder path and runs the export on a worker, and
 * onPostExecute swaps the progress dialog for a message naming the written file. filePath and
 * fileName are written by the worker and read only once it has finished.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.app.ProgressDialog;

import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class ExportOrdersTask extends android.os.AsyncTask
{

    private ExportOrdersTask(OrdersListScreen ordersListscreen)
    {
        super();
        screen = ordersListscreen;
    }

    ExportOrdersTask(OrdersListScreen ordersListscreen, byte byte0)
    {
        this(ordersListscreen);
    }

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(screen, "", "Exporting Orders Detail Please wait...");
    }

    protected final Object doInBackground(Object args[])
    {
        // Builds <store path>/Orders/Export using the platform separator.
        filePath = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(screen)))).append(File.separator).append("Orders").append(File.separator).append("Export").toString();
        // Passes screen.orders, the full list, not the search-filtered one.
        fileName = ReportExporter.export(screen, screen.orders, 1026, filePath, "_orders_" + stamp, false, null);
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        // Message format: "<string> <filePath> with file name <the name the exporter wrote>".
        String path = (new StringBuilder(String.valueOf(screen.getString(0x7f060100)))).append(" ").append(filePath).append(" with file name ").append(fileName).toString();
        builder.setMessage(path);
        builder.setNeutralButton("OK", new ExportDoneListener(this));
        builder.show();
    }

    final OrdersListScreen screen;
    private ProgressDialog progressDialog;
    String filePath, fileName;
    /**
     * Taken once when the task object is built, so the file suffix records construction time, not
     * when the export ran.
     */
    final String stamp = DocumentHelper.formatTimestamp(System.currentTimeMillis());
}
