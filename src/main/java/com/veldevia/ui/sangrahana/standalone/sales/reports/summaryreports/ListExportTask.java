package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Exports the summary table with the owner's report header to an .xls file off the UI thread, then
 * shows where it was written.
 */
final class ListExportTask extends AsyncTask<Object, Object, Object>
{
  String fileName;
  private ProgressDialog progressDialog;
  String sdCardPath;
  final MonthWiseSummaryReport localMonthWiseSummaryReport;

  ListExportTask(MonthWiseSummaryReport paramMonthWiseSummaryReport)
  {
    this.localMonthWiseSummaryReport = paramMonthWiseSummaryReport;
  }

  ListExportTask(MonthWiseSummaryReport paramMonthWiseSummaryReport, byte paramByte)
  {
    this(paramMonthWiseSummaryReport);
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    ReceiptPrinter.getInstance();
    ReceiptPrinter.getInstance();
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.localMonthWiseSummaryReport).getDisplayName())).append("_");
    ReceiptPrinter.getInstance();
    // Same naming as the other export tasks: support name, owner name, fixed text and current
    // millis, sanitized.
    this.fileName = ReceiptPrinter.sanitizeFileName(localStringBuilder + ReceiptPrinter.getOwnerTycoon(this.localMonthWiseSummaryReport).getDisplayName() + "_summary_report_month_wise_" + Calendar.getInstance().getTimeInMillis() + ".xls");
    // Stored in a field so onPostExecute can show the folder in its message.
    this.sdCardPath = (DocumentHelper.getStorePath(this.localMonthWiseSummaryReport) + File.separator + "Reports" + File.separator + this.localMonthWiseSummaryReport.getString(2131099933) + File.separator + "Export");
    MonthWiseSummaryReport localMonthWiseSummaryReport1 = this.localMonthWiseSummaryReport;
    ArrayList localArrayList = this.localMonthWiseSummaryReport.table;
    String str1 = this.sdCardPath;
    String str2 = this.fileName;
    ReceiptPrinter.getInstance();
    // Flag true plus the owner account's report header is what separates this export from
    // ReportExportTask and ReportShareTask.
    SummaryReportExporter.exportSummaryReport(localMonthWiseSummaryReport1, localArrayList, 0, str1, str2, true, ReceiptPrinter.getOwnerTycoon(this.localMonthWiseSummaryReport).getZone());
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
    localBuilder.setNeutralButton("OK", new ListExportDialogListener(this));
    localBuilder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    // Shown before doInBackground starts and dismissed in onPostExecute.
    this.progressDialog = ProgressDialog.show(this.localMonthWiseSummaryReport, "", "Please wait while generating the report...");
  }
}
