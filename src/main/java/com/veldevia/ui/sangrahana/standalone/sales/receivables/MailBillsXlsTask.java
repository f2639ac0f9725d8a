/*
 * Builds the pending-bills spreadsheet for mailing in the background, following the same steps as
 * the export task but writing under a Mail folder. onPreExecute shows a progress dialog.
 * doInBackground picks the date labels from the activity's filtered flag and calls
 * ReportExporter.exportXls. onPostExecute closes the progress dialog and reports the folder and
 * the returned name. The filePath and fileName fields pass the results from the worker thread to
 * the UI callback.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class MailBillsXlsTask extends AsyncTask
{
    String filePath, fileName;
    private ProgressDialog progressDialog;
    final ClientDateWisePendingBills activity;

    @Override
    protected final Object doInBackground(Object... params)
    {
        filePath = DocumentHelper.getStorePath(activity) + File.separator + "Reports" + File.separator + activity.getString(0x7f060118) + File.separator + "Mail";
        if (!activity.filtered)
        {
            ReceiptPrinter.getInstance();
            // Unlike the export task, this call passes 1025, a true flag, the owner's zone from
            // ReceiptPrinter.getOwnerTycoon and a title string. 1025 is also the request code
            // PendingBillsDialogListener uses for its mail option.
            fileName = ReportExporter.exportXls(activity, activity.bills, "All", "All", activity.clientName, 1025, filePath, "pending_", true, ReceiptPrinter.getOwnerTycoon(activity).getZone(), "Pending Bills - All");
        }
        else
        {
            ReceiptPrinter.getInstance();
            String from = ReceiptPrinter.formatDate(activity, activity.fromDate);
            ReceiptPrinter.getInstance();
            String to = ReceiptPrinter.formatDate(activity, activity.toDate);
            ReceiptPrinter.getInstance();
            // The filtered case passes the title Receivables, whereas the unfiltered case passes
            // "Pending Bills - All".
            fileName = ReportExporter.exportXls(activity, activity.bills, from, to, activity.clientName, 1025, filePath, "pending_", true, ReceiptPrinter.getOwnerTycoon(activity).getZone(), "Receivables");
        }
        // This value is ignored; onPostExecute reads the filePath and fileName fields.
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
        builder.setNeutralButton("OK", new MailDoneOkListener(this));
        builder.show();
    }

    private MailBillsXlsTask(ClientDateWisePendingBills activity)
    {
        this.activity = activity;
    }

    MailBillsXlsTask(ClientDateWisePendingBills activity, byte unused)
    {
        this(activity);
    }

    @Override
    protected final void onPreExecute()
    {
        // Shown on the UI thread before doInBackground runs and closed in onPostExecute.
        progressDialog = ProgressDialog.show(activity, "", "Exporting Bills Detail Please wait...");
    }
}
