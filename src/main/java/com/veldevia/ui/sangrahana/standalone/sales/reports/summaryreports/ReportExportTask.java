/*
 * Writes the month-wise summary table to an .xls file in the background and then reports the saved
 * location in a dialog. onPreExecute shows a progress dialog. doInBackground sets fileName and
 * sdCardPath and calls SummaryReportExporter. onPostExecute reads those fields on the UI thread,
 * closes the progress dialog and shows the path and name. This task passes false and null as the
 * exporter's last two arguments, whereas ListExportTask passes true and a zone.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ReportExportTask extends AsyncTask<Object, Object, Object>
{
  String fileName;
  private ProgressDialog progressDialog;
  String sdCardPath;
  final MonthWiseSummaryReport report;

  ReportExportTask(MonthWiseSummaryReport report)
  {
    this.report = report;
  }

  ReportExportTask(MonthWiseSummaryReport report, byte unused)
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
    // The file name is the support and owner display names, a fixed label and the current
    // milliseconds plus .xls, cleaned by sanitizeFileName. Because of the timestamp, repeated
    // exports do not overwrite each other.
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
    AlertDialog.Builder builder = new AlertDialog.Builder(this.report);
    builder.setTitle(this.report.getTitle().toString());
    builder.setMessage(this.report.getString(2131099905) + " " + this.sdCardPath + " with file name " + this.fileName);
    builder.setNeutralButton("OK", new ReportExportDialogListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.report, "", "Please wait while generating the report...");
  }
}
