/*
 * Exports the date-wise bill summaries to a spreadsheet in the background and then shows where it
 * was written. The progress dialog appears in onPreExecute, and doInBackground builds the folder
 * and runs the exporter. onPostExecute then dismisses the progress and shows an alert built from
 * exportPath and fileName.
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
// Exports the date-wise bill summaries into an XLS sheet.
//================================================================================================
final class DateWiseBillsExportTask extends AsyncTask
{
   String exportPath, fileName;
   /**
    * Fixed when the task object is created, not when it runs, and passed to the exporter in place
    * of the mail tasks' fixed prefix.
    */
   final String stamp = DocumentHelper.formatTimestamp(System.currentTimeMillis());
   private ProgressDialog progressDialog;

   final DateWiseBillsListView listView;

   @Override
   protected final Object doInBackground(Object... params)
   {
      // Uses the Export subfolder, for example /data/Reports/<bills menu title>/Export for a store
      // path of /data.
      exportPath = DocumentHelper.getStorePath(listView) + File.separator +
                   "Reports" + File.separator + 
                   listView.getString(R.string.menu_sales_bills) + File.separator +
                   "Export";
      fileName = ReportExporter.exportDateWiseBills(listView, listView.summaries, "All", "All", 1026, 
                       exportPath, stamp, false, null);
      return 0;
   }

   @Override
   protected final void onPostExecute(Object result)
   {
      // onPreExecute sets this first when the task starts through execute; the check only guards
      // against its absence.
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
      builder.setNeutralButton("OK", new DateWiseBillsExportOkListener(this));
      builder.show();
   }

   @Override
   protected final void onPreExecute()
   {
      progressDialog = ProgressDialog.show(listView, "", "Exporting Orders Detail Please wait...");
   }

   DateWiseBillsExportTask(DateWiseBillsListView billsListView)
   {
      super();
      listView = billsListView;
   }

   DateWiseBillsExportTask(DateWiseBillsListView billsListView, byte unused)
   {
      this(billsListView);
   }
}
