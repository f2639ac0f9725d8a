/*
 * Exports the pending-bills screen's client summaries in the background while a progress dialog is
 * shown, then reports the folder and file name in an alert. AsyncTask runs onPreExecute,
 * doInBackground and onPostExecute in that order, and the path and name pass between them through
 * fields.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PendingBillsExportTask extends AsyncTask {
    String reportPath, fileName;
    /**
     * Formatted once when the task is constructed, so the stamp marks creation time rather than
     * the moment the background work starts.
     */
    final String stamp = DocumentHelper.formatTimestamp(System.currentTimeMillis());
    final ClientWiseAllSalesPendingBills screen;
    private ProgressDialog progressDialog;

    PendingBillsExportTask(ClientWiseAllSalesPendingBills screen) {
       super();
       this.screen = screen;
    }

    PendingBillsExportTask(ClientWiseAllSalesPendingBills screen, byte unused) {
       this(screen);
    }

    protected final Object doInBackground(Object... params) {
       // Built on the worker thread as the store root, then Reports, a string-resource folder and
       // Export.
       this.reportPath = (DocumentHelper.getStorePath(this.screen) + File.separator + "Reports" + File.separator + this.screen.getString(2131099928) + File.separator + "Export");
       // Code 1024 is the same request code the options menu sends for Export XLS.
       fileName = ReportExporter.exportClientSummaries(
          this.screen, this.screen.clientSummaries, null, 1024, this.reportPath, stamp, false, (String)null, (String)null
       );
       return 0;
    }

    protected final void onPostExecute(Object result) {
       if(this.progressDialog != null) {
          this.progressDialog.dismiss();
       }

       AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
       builder.setTitle(this.screen.getTitle().toString());
       // The shown name is the one the exporter wrote.
       builder.setMessage(this.screen.getString(2131099901) + " " + this.reportPath + " with file name " + fileName);
       builder.setNeutralButton("OK", new PendingBillsExportOkListener(this));
       builder.show();
    }

    protected final void onPreExecute() {
       this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting Bills Detail Please wait...");
    }
 }
