/*
 * Exports the month-wise summary table to an .xls file in the background and then tells the user
 * where the file was written. onPreExecute shows a progress dialog. doInBackground builds the file
 * name and folder path and calls SummaryReportExporter with the report's table. onPostExecute
 * closes the progress dialog and shows the saved path and name. The fileName and sdCardPath fields
 * carry the background results to the UI-thread step. Unlike ReportExportTask, this task passes
 * true and the owner's zone to the exporter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ListExportTask extends AsyncTask<Object, Object, Object>
{
  String fileName;
  private ProgressDialog progressDialog;
  String sdCardPath;
  final MonthWiseSummaryReport report;

  ListExportTask(MonthWiseSummaryReport report)
  {
    this.report = report;
  }

  ListExportTask(MonthWiseSummaryReport report, byte unused)
  {
    this(report);
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    ReceiptPrinter.getInstance();
    ReceiptPrinter.getInstance();
    StringBuilder namePrefix = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.report).getDisplayName())).append("_");
    ReceiptPrinter.getInstance();
    // The name joins the support and owner display names, a fixed label and the current time in
    // milliseconds, for example A_B_summary_report_month_wise_<millis>.xls before sanitizing. The
    // timestamp gives each export a new file.
    this.fileName = ReceiptPrinter.sanitizeFileName(namePrefix + ReceiptPrinter.getOwnerTycoon(this.report).getDisplayName() + "_summary_report_month_wise_" + Calendar.getInstance().getTimeInMillis() + ".xls");
    this.sdCardPath = (DocumentHelper.getStorePath(this.report) + File.separator + "Reports" + File.separator + this.report.getString(2131099933) + File.separator + "Export");
    ReceiptPrinter.getInstance();
    SummaryReportExporter.exportSummaryReport(this.report, this.report.table, 0, this.sdCardPath, this.fileName, true, ReceiptPrinter.getOwnerTycoon(this.report).getZone());
    return 0;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    AlertDialog.Builder builder = new AlertDialog.Builder(this.report);
    builder.setTitle(this.report.getTitle().toString());
    builder.setMessage(this.report.getString(2131099905) + " " + this.sdCardPath + " with file name " + this.fileName);
    builder.setNeutralButton("OK", new ListExportDialogListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.report, "", "Please wait while generating the report...");
  }
}
