/*
 * Writes one client's pending bills to a spreadsheet file in the background and then reports where
 * the file went. onPreExecute shows a progress dialog. doInBackground builds an Export folder path
 * under Reports and a subfolder named by a string resource, then calls ReportExporter.exportXls
 * with either All/All or the activity's formatted dates. onPostExecute closes the progress dialog
 * and shows the folder and the returned file name. The filePath and fileName fields carry results
 * from the worker thread to the UI-thread callback.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class ExportBillsXlsTask extends AsyncTask
{
    String filePath, fileName;
    private ProgressDialog progressDialog;
    final ClientDateWisePendingBills activity;

    @Override
    protected final Object doInBackground(Object... params)
    {
        filePath = DocumentHelper.getStorePath(activity) + File.separator + "Reports" + File.separator + activity.getString(0x7f060118) + File.separator + "Export";
        // With no date filter, "All" is passed for both range labels; otherwise fromDate and
        // toDate are formatted first. 1024 is also the request code PendingBillsDialogListener
        // uses for its export option.
        if (!activity.filtered)
        {
            fileName = ReportExporter.exportXls(activity, activity.bills, "All", "All", activity.clientName, 1024, filePath, "pending_", false, null, null);
        }
        else
        {
            // The getInstance result is discarded; formatDate is called statically.
            ReceiptPrinter.getInstance();
            String from = ReceiptPrinter.formatDate(activity, activity.fromDate);
            ReceiptPrinter.getInstance();
            fileName = ReportExporter.exportXls(activity, activity.bills, from, ReceiptPrinter.formatDate(activity, activity.toDate), activity.clientName, 1024, filePath, "pending_", false, null, null);
        }
        // onPostExecute does not read this value; it uses the filePath and fileName fields
        // instead.
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // Guards against the progress dialog never having been shown.
        if (progressDialog != null)
            progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        // The file name in the message is the one exportXls returned.
        StringBuilder message = new StringBuilder(String.valueOf(activity.getString(0x7f0600fd))).append(" ").append(filePath).append(" with file name ");
        builder.setMessage(message.append(fileName).toString());
        builder.setNeutralButton("OK", new ExportDoneOkListener(this));
        builder.show();
    }

    private ExportBillsXlsTask(ClientDateWisePendingBills activity)
    {
        this.activity = activity;
    }

    ExportBillsXlsTask(ClientDateWisePendingBills activity, byte unused)
    {
        this(activity);
    }

    @Override
    protected final void onPreExecute()
    {
        // Shown on the UI thread before doInBackground starts and closed in onPostExecute.
        progressDialog = ProgressDialog.show(activity, "", "Exporting Bills Detail Please wait...");
    }
}
