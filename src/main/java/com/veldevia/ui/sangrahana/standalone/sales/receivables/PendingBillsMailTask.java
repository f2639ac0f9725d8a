/*
 * Runs the mail variant of the pending-bills export off the UI thread. A progress dialog goes up
 * first, the client summaries are then written under the Mail folder, and finally an alert gives
 * the folder and the file name the exporter returned. In place of the export task's timestamp it
 * passes the fixed string "pending_", followed by the true flag, the owner's zone and the
 * "Receivables" label.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PendingBillsMailTask extends AsyncTask {
    String reportPath, fileName;
    final ClientWiseAllSalesPendingBills screen;
    private ProgressDialog progressDialog;

    PendingBillsMailTask(ClientWiseAllSalesPendingBills screen) {
       super();
       this.screen = screen;
    }

    PendingBillsMailTask(ClientWiseAllSalesPendingBills screen, byte unused) {
       this(screen);
    }

    protected final Object doInBackground(Object... params) {
       this.reportPath = (DocumentHelper.getStorePath(this.screen) + File.separator + "Reports" + File.separator + this.screen.getString(2131099928) + File.separator + "Mail");
       // Code 1025 is the one the options menus send for Mail XLS; the owner lookup uses the
       // screen as context and runs on the worker thread.
       fileName = ReportExporter.exportClientSummaries(
          this.screen,
          this.screen.clientSummaries,
          null,
          1025,
          this.reportPath,
          "pending_",
          true,
          ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone(),
          "Receivables"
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
       builder.setNeutralButton("OK", new PendingBillsMailOkListener(this));
       builder.show();
    }

    protected final void onPreExecute() {
       // Shown on the UI thread before doInBackground starts, and dismissed in onPostExecute once
       // the export returns.
       this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting Bills Detail Please wait...");
    }
 }
