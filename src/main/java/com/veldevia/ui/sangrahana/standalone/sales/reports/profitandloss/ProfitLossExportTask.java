/*
 * Builds a profit and loss spreadsheet for the month-wise report off the UI thread, then hands it
 * to ReceiptPrinter for sending. onPreExecute shows a progress dialog. doInBackground builds a
 * unique file name and writes the workbook from the report's rows and filter. onPostExecute closes
 * the dialog and passes the folder name and file name on.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ProfitLossExportTask extends AsyncTask {
   String exportPath;
   String fileName;
   final MonthWiseReport report;
   private ProgressDialog progressDialog;


   @Override
   protected final Object doInBackground(Object... params) {
      // The name is built from the support display name, "_", the owner display name,
      // "_profit_loss_", the filter mode name, "_", the current millisecond time and ".xls", then
      // sanitized. For example, S_O_profit_loss_M_123.xls.
      this.fileName = ReceiptPrinter.getInstance().sanitizeFileName(new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.report).getDisplayName())).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.report).getDisplayName()).append("_profit_loss_").append(FilterData.getModeName(this.report.filterData.getMode())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
      this.exportPath = DocumentHelper.getStorePath(this.report) + File.separator + this.report.getString(2131099960);
      ProfitLossExporter.writeProfitLossWorkbook(this.report, this.report.rows, this.report.filterData, this.exportPath, this.fileName, false, null);
      return 0;
   }

   protected final void onPostExecute(Object result) {
      // Guards the case where no progress dialog was set before this runs.
      if(this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

      // Only the folder resource string is passed here, not the full exportPath. fileName is the
      // value set in doInBackground, which has finished by the time this runs.
      ReceiptPrinter.getInstance().sendExcelToPrinter(this.report, this.report.getString(2131099960), this.fileName);
   }

   protected final void onPreExecute() {
      this.progressDialog = ProgressDialog.show(this.report, "", "Please wait while generating the report\u00ef\u00bf\u00bd");
   }

   /**
    * Delegates to the private constructor; only the report is kept.
    */
   ProfitLossExportTask(MonthWiseReport report, byte b) {
      this(report);
   }

   private ProfitLossExportTask(MonthWiseReport report) {
      this.report = report;
   }
}
