/*
 * Writes the profit and loss spreadsheet for the month-wise report on a background thread, opens
 * it, and tells the user where it was saved. AsyncTask fixes the order. onPreExecute shows a
 * progress dialog on the UI thread. doInBackground sets fileName and exportPath and writes the
 * workbook. onPostExecute then runs on the UI thread and reads those two fields to open the file
 * and build the result dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ProfitLossReportTask extends AsyncTask {
   String exportPath;
   String fileName;
   final MonthWiseReport report;
   private ProgressDialog progressDialog;


   @Override
   protected final Object doInBackground(Object... params) {
      this.fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.report).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.report).getDisplayName()).append("_profit_loss_").append(FilterData.getModeName(this.report.filterData.getMode())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
      // The full folder is store path/Reports/<resource string>/Export. onPostExecute rebuilds the
      // same relative part, so the two must change together.
      this.exportPath = DocumentHelper.getStorePath(this.report) + File.separator + "Reports" + File.separator + this.report.getString(2131099928) + File.separator + "Export";
      ProfitLossExporter.writeProfitLossWorkbook(this.report, this.report.rows, this.report.filterData, this.exportPath, this.fileName, false, null);
      return 0;
   }

   protected final void onPostExecute(Object result) {
      if(this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

      // This must match the tail of exportPath, or openExcel looks in a different folder from the
      // one written.
      String exportSubPath = "Reports" + File.separator + this.report.getString(2131099928) + File.separator + "Export";
      DocumentHelper.openExcel(report, exportSubPath, fileName);

      AlertDialog.Builder d = new AlertDialog.Builder(this.report);
      d.setTitle(this.report.getTitle().toString());
      // The message reads: resource text, a space, the absolute exportPath, " with file name ",
      // then fileName.
      d.setMessage(new StringBuilder(String.valueOf(this.report.getString(2131099905))).append(" ").append(this.exportPath).append(" with file name ").append(this.fileName).toString());
      d.setNeutralButton("OK", new ExportResultListener(this));
      d.show();
   }

   protected final void onPreExecute() {
      this.progressDialog = ProgressDialog.show(this.report, "", "Please wait while generating the report\u00ef\u00bf\u00bd");
   }

   ProfitLossReportTask(MonthWiseReport report, byte b) {
      this(report);
   }

   private ProfitLossReportTask(MonthWiseReport report) {
      this.report = report;
   }
}
