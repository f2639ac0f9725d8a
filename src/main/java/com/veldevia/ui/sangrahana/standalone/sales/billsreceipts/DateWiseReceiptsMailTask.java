/*
 * Writes the date-wise receipts to a spreadsheet in the Mail folder in the background, then
 * reports the folder and file name. Steps run in AsyncTask order: onPreExecute shows progress,
 * doInBackground builds the path and exports, and onPostExecute dismisses progress and shows an
 * alert. exportPath and fileName carry the results from the background step to the UI one.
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
// Exports the date-wise receipts into an XLS sheet for mailing.
//================================================================================================
final class DateWiseReceiptsMailTask extends AsyncTask
{
   String exportPath, fileName;
   private ProgressDialog progressDialog;

   final DateWiseReceiptsListView listView;

   @Override
   protected final Object doInBackground(Object... params)
   {
      // For a store path of /data this is /data/Reports/<order inflow menu title>/Mail.
      exportPath = DocumentHelper.getStorePath(listView) + File.separator +
                   "Reports" + File.separator + 
                   listView.getString(R.string.menu_sales_order_inflow) + File.separator +
                   "Mail";
      ReceiptPrinter.getInstance();
      // The owner's zone comes from ReceiptPrinter.getOwnerTycoon and is read on the background
      // thread.
      fileName = ReportExporter.exportDateWiseReceipts(listView, listView.receipts, "All", "All", 1025, 
                       exportPath, "All_", true, ReceiptPrinter.getOwnerTycoon(listView).getZone());
      return 0;
   }

   @Override
   protected final void onPostExecute(Object result)
   {
      // onPreExecute assigns this before the background step when the task starts with execute.
      if (progressDialog != null)
      {
         progressDialog.dismiss();
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(listView);

      builder.setTitle(listView.getTitle().toString());
      ReceiptPrinter.getInstance();
      ReceiptPrinter.getInstance();
      // The name is the one the exporter wrote.
      builder.setMessage(listView.getString(2131099903) + " " + exportPath + 
                         " with file name " + fileName); 
      builder.setNeutralButton("OK", new DateWiseReceiptsMailOkListener(this));
      builder.show();
   }

   @Override
   protected final void onPreExecute()
   {
      progressDialog = ProgressDialog.show(listView, "", "Exporting Receipts Detail Please wait...");
   }

   DateWiseReceiptsMailTask(DateWiseReceiptsListView receiptsListView)
   {
      super();
      listView = receiptsListView;
   }

   /**
    * The byte argument is ignored.
    */
   DateWiseReceiptsMailTask(DateWiseReceiptsListView receiptsListView, byte unused)
   {
      this(receiptsListView);
   }
}
