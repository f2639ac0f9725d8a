/*
 * Writes the month-wise summary table to an .xls file in the background, then opens that file and
 * shows where it was saved. onPreExecute shows a progress dialog. doInBackground sets fileName and
 * sdCardPath and runs SummaryReportExporter with false and null as the last arguments.
 * onPostExecute closes the progress dialog, passes the file to DocumentHelper.openExcel, and then
 * shows the path message. The order matters: fileName must be set in the background step before
 * the UI step uses it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReportShareTask extends AsyncTask<Object, Object, Object>
{
  String fileName;
  private ProgressDialog progressDialog;
  String sdCardPath;
  final MonthWiseSummaryReport report;

  ReportShareTask(MonthWiseSummaryReport report)
  {
    this.report = report;
  }

  ReportShareTask(MonthWiseSummaryReport report, byte unused)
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
    // For example A_B_summary_report_month_wise_<millis>.xls, which is passed through
    // sanitizeFileName. The millisecond timestamp keeps each export's name distinct.
    this.fileName = ReceiptPrinter.sanitizeFileName(namePrefix + ReceiptPrinter.getOwnerTycoon(this.report).getDisplayName() + "_summary_report_month_wise_" + Calendar.getInstance().getTimeInMillis() + ".xls");
    this.sdCardPath = (DocumentHelper.getStorePath(this.report) + File.separator + "Reports" + File.separator + this.report.getString(2131099933) + File.separator + "Export");
    SummaryReportExporter.exportSummaryReport(this.report, this.report.table, 0, this.sdCardPath, this.fileName, false, null);
    return 0;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    // This rebuilds the same Reports/…/Export folder that sdCardPath points to, but without the
    // store-path prefix. openExcel takes the relative folder together with the file name.
    String exportFolder = "Reports" + File.separator + this.report.getString(2131099933) + File.separator + "Export";
    DocumentHelper.openExcel(this.report, exportFolder, this.fileName);
    AlertDialog.Builder builder = new AlertDialog.Builder(this.report);
    builder.setTitle(this.report.getTitle().toString());
    builder.setMessage(this.report.getString(2131099905) + " " + this.sdCardPath + " with file name " + this.fileName);
    builder.setNeutralButton("OK", new ReportShareDialogListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.report, "", "Please wait while generating the report...");
  }
}
