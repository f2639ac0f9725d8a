package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * Writes the summary table to an .xls file off the UI thread, then reports the folder and file
 * name in a dialog.
 */
final class ReportExportTask extends AsyncTask<Object, Object, Object>
{
  String fileName;
  private ProgressDialog progressDialog;
  String sdCardPath;
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  ReportExportTask(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  ReportExportTask(MonthWiseSummaryReport paramMonthWiseSummaryReport, byte paramByte)
  {
    this(paramMonthWiseSummaryReport);
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    ReceiptPrinter.getInstance();
    ReceiptPrinter.getInstance();
    // The name is "<support name>_<owner name>_summary_report_month_wise_<millis>.xls" before
    // sanitizing, so two exports differ unless made in the same millisecond.
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.localMonthWiseSummaryReport).getDisplayName())).append("_");
    ReceiptPrinter.getInstance();
    this.fileName = ReceiptPrinter.sanitizeFileName(localStringBuilder + ReceiptPrinter.getOwnerTycoon(this.localMonthWiseSummaryReport).getDisplayName() + "_summary_report_month_wise_" + Calendar.getInstance().getTimeInMillis() + ".xls");
    // Both fields are set here and read in onPostExecute, which runs only after this method
    // returns.
    this.sdCardPath = (DocumentHelper.getStorePath(this.localMonthWiseSummaryReport) + File.separator + "Reports" + File.separator + this.localMonthWiseSummaryReport.getString(2131099933) + File.separator + "Export");
    // Exports with flag false and no header; ListExportTask passes true and the owner's report
    // header.
    SummaryReportExporter.exportSummaryReport(this.localMonthWiseSummaryReport, this.localMonthWiseSummaryReport.table, 0, this.sdCardPath, this.fileName, false, null);
    return 0;
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    // Null only if onPreExecute never ran.
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.localMonthWiseSummaryReport);
    localBuilder.setTitle(this.localMonthWiseSummaryReport.getTitle().toString());
    localBuilder.setMessage(this.localMonthWiseSummaryReport.getString(2131099905) + " " + this.sdCardPath + " with file name " + this.fileName);
    // The OK listener does nothing; the dialog closes because the button was pressed.
    localBuilder.setNeutralButton("OK", new ReportExportDialogListener(this));
    localBuilder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    // Runs on the UI thread before doInBackground; dismissed in onPostExecute.
    this.progressDialog = ProgressDialog.show(this.localMonthWiseSummaryReport, "", "Please wait while generating the report...");
  }
}
