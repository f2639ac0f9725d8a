/*
 * Exports the date-wise receipts to a spreadsheet off the UI thread and then tells the user where
 * it went. onPreExecute shows a progress dialog, and doInBackground builds the folder under the
 * order-inflow menu title and runs the exporter. onPostExecute then dismisses the progress and
 * shows an alert built from exportPath and fileName.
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
// Exports the date-wise receipts into an XLS sheet.
//================================================================================================
final class DateWiseReceiptsExportTask extends AsyncTask
{
   String exportPath, fileName;
   /**
    * Taken when the task is constructed, so a task built earlier than it runs keeps the earlier
    * time.
    */
   final String stamp = DocumentHelper.formatTimestamp(System.currentTimeMillis());
   private ProgressDialog progressDialog;

   final DateWiseReceiptsListView listView;

   @Override
   protected final Object doInBackground(Object... params)
   {
      // For a store path of /data this is /data/Reports/<order inflow menu title>/Export, not the
      // bills folder.
      exportPath = DocumentHelper.getStorePath(listView) + File.separator +
                   "Reports" + File.separator + 
                   listView.getString(R.string.menu_sales_order_inflow) + File.separator +
                   "Export";
      // Passes the timestamp, false and null, where the mail task passes the All_ prefix, true and
      // the owner's zone.
      fileName = ReportExporter.exportDateWiseReceipts(listView, listView.receipts, "All", "All", 1024, 
                       exportPath, stamp, false, null);
      return 0;
   }

   @Override
   protected final void onPostExecute(Object result)
   {
      // Set in onPreExecute ahead of this when the task is started with execute.
      if (progressDialog != null)
      {
         progressDialog.dismiss();
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(listView);

      builder.setTitle(listView.getTitle().toString());
      ReceiptPrinter.getInstance();
      ReceiptPrinter.getInstance();
      // This resource id differs from the bills tasks' one. The name is the one the exporter wrote.
      builder.setMessage(listView.getString(2131099903) + " " + exportPath + 
                         " with file name " + fileName); 
      builder.setNeutralButton("OK", new DateWiseReceiptsExportOkListener(this));
      builder.show();
   }

   @Override
   protected final void onPreExecute()
   {
      progressDialog = ProgressDialog.show(listView, "", "Exporting Receipts Detail Please wait...");
   }

   DateWiseReceiptsExportTask(DateWiseReceiptsListView receiptsListView)
   {
      super();
      listView = receiptsListView;
   }

   DateWiseReceiptsExportTask(DateWiseReceiptsListView receiptsListView, byte unused)
   {
      this(receiptsListView);
   }
}
