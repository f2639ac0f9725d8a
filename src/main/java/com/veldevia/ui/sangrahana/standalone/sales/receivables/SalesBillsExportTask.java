/*
 * Writes one client's bill list to a spreadsheet under the Mail report folder in the background. A
 * progress dialog is shown before the work and an alert with the folder and file name after it.
 * The exporter receives the client's bills, code 1025, the client name, the owner's zone and a
 * "Pending Bills - " title with the client name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class SalesBillsExportTask extends AsyncTask {
   String reportPath;
   final ClientSalesBillsListScreen screen;
   private ProgressDialog progressDialog;

   SalesBillsExportTask(ClientSalesBillsListScreen screen) {
      this.screen = screen;
   }

   SalesBillsExportTask(ClientSalesBillsListScreen screen, byte unused) {
      this(screen);
   }

   protected final Object doInBackground(Object... params) {
      // As in the other tasks, this path is built on the worker thread and read later on the UI
      // thread in onPostExecute.
      this.reportPath = DocumentHelper.getStorePath(this.screen) + File.separator + "Reports" + File.separator + this.screen.getString(2131099928) + File.separator + "Mail";
      ReportExporter.exportBills(
         this.screen,
         this.screen.bills,
         1025,
         this.reportPath,
         this.screen.clientName,
         true,
         ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone(),
         "Pending Bills - " + this.screen.clientName
      );
      return 0;
   }

   protected final void onPostExecute(Object result) {
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
      builder.setTitle(this.screen.getTitle().toString());
      // The file name shown is rebuilt here rather than returned by the exporter. It joins the
      // owner display name, setting 16640, "_bills_", the client name and ".xls", and the result
      // goes through sanitizeFileName. For a client named ClientA the raw text ends in
      // "_bills_ClientA.xls".
      builder.setMessage(
         String.valueOf(this.screen.getString(2131099901))
            + " "
            + this.reportPath
            + " with file name "
            + ReceiptPrinter.getInstance().sanitizeFileName(
               ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName()
                  + "_"
                  + ReceiptPrinter.getInstance().getSetting(this.screen, 16640)
                  + "_bills_"
                  + this.screen.clientName
                  + ".xls")
      );
      builder.setNeutralButton("OK", new SalesBillsExportOkListener(this));
      builder.show();
   }

   protected final void onPreExecute() {
      this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting Bills Detail Please wait...");
   }
}
