/*
 * Writes the bills list to a spreadsheet on a background thread while a progress dialog is shown,
 * then reports the folder and file name in an alert. onPreExecute shows the progress dialog,
 * doInBackground builds the target folder and calls the exporter, and onPostExecute, back on the
 * UI thread, dismisses the progress and shows the result. exportPath and fileName carry the values
 * from the background step to the last one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.billsreceipts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

//================================================================================================
// Exports the bills list into an XLS sheet in the Mail folder.
//================================================================================================
final class BillsListExportTask extends AsyncTask
{
   /**
    * Set in doInBackground and read in onPostExecute; AsyncTask makes the background writes
    * visible to the UI-thread callback.
    */
   String exportPath, fileName;
   private ProgressDialog progressDialog;

   final BillsListView listView;

   @Override
   protected final Object doInBackground(Object... params)
   {
      // With a store path of /data the folder is /data/Reports/<bills menu title>/Mail.
      exportPath = DocumentHelper.getStorePath(listView) + File.separator +
                   "Reports" + File.separator + 
                   listView.getString(R.string.menu_sales_bills) + File.separator +
                   "Mail";
      ReceiptPrinter.getInstance();
      fileName = ReportExporter.exportBills(listView, listView.bills, 1025, 
                       exportPath, "_All_", true, ReceiptPrinter.getOwnerTycoon(listView).getZone());
      return 0;
   }

   @Override
   protected final void onPostExecute(Object result)
   {
      // Normally set by onPreExecute, which runs before this when the task is started with
      // execute; the check skips dismissal otherwise.
      if (progressDialog != null)
      {
         progressDialog.dismiss();
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(listView);

      builder.setTitle(listView.getTitle().toString());
      ReceiptPrinter.getInstance();
      ReceiptPrinter.getInstance();
      // The name is the one the exporter wrote.
      builder.setMessage(listView.getString(2131099901) + " " + exportPath + 
                         " with file name " + fileName); 
      builder.setNeutralButton("OK", new BillsExportOkListener(this));
      builder.show();
   }

   @Override
   protected final void onPreExecute()
   {
      progressDialog = ProgressDialog.show(listView, "", "Exporting Bills Detail Please wait...");
   }

   BillsListExportTask(BillsListView billsListView)
   {
      super();
      listView = billsListView;
   }

   /**
    * The byte argument is ignored; this delegates to the one-argument constructor.
    */
   BillsListExportTask(BillsListView billsListView, byte unused)
   {
      this(billsListView);
   }
}
