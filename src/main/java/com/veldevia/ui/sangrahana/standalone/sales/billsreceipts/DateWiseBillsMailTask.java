/*
 * Writes the date-wise bill summaries to a spreadsheet in the Mail folder on a background thread,
 * then reports the folder and file name. Control runs through onPreExecute (progress dialog),
 * doInBackground (path and export), then onPostExecute (dismiss and alert). exportPath and
 * fileName pass between the last two steps.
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
// Exports the date-wise bill summaries into an XLS sheet for mailing.
//================================================================================================
final class DateWiseBillsMailTask extends AsyncTask
{
   String exportPath, fileName;
   private ProgressDialog progressDialog;

   final DateWiseBillsListView listView;

   @Override
   protected final Object doInBackground(Object... params)
   {
      // For a store path of /data this gives /data/Reports/<bills menu title>/Mail, the same
      // folder BillsListExportTask writes to.
      exportPath = DocumentHelper.getStorePath(listView) + File.separator +
                   "Reports" + File.separator + 
                   listView.getString(R.string.menu_sales_bills) + File.separator +
                   "Mail";
      ReceiptPrinter.getInstance();
      // Unlike the Export task, this passes the fixed prefix All_, true, and the owner's zone from
      // ReceiptPrinter instead of a timestamp, false and null.
      fileName = ReportExporter.exportDateWiseBills(listView, listView.summaries, "All", "All", 1025, 
                       exportPath, "All_", true, ReceiptPrinter.getOwnerTycoon(listView).getZone());
      return 0;
   }

   @Override
   protected final void onPostExecute(Object result)
   {
      // Set by onPreExecute before the background step when the task is started through execute.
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
      builder.setNeutralButton("OK", new DateWiseBillsMailOkListener(this));
      builder.show();
   }

   @Override
   protected final void onPreExecute()
   {
      progressDialog = ProgressDialog.show(listView, "", "Exporting Bills Detail Please wait...");
   }

   DateWiseBillsMailTask(DateWiseBillsListView billsListView)
   {
      super();
      listView = billsListView;
   }

   DateWiseBillsMailTask(DateWiseBillsListView billsListView, byte unused)
   {
      this(billsListView);
   }
}
