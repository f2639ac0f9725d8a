/*
 * Builds an expenses spreadsheet in the background and then tells the user where it was written,
 * without opening it. onPreExecute shows a progress dialog. doInBackground composes a timestamped
 * file name and the Export folder path, stores both in fields and calls ExpensesReportExporter
 * with false and no zone. onPostExecute dismisses the progress dialog and shows the path and the
 * name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExpenseReportTask extends AsyncTask<Object, String, Object>
{

  @Override
  protected final Object doInBackground(Object params[])
  {
    ReceiptPrinter.getInstance();
    ReceiptPrinter.getInstance();
    String prefix = (new StringBuilder(String.valueOf(String.valueOf(ReceiptPrinter.getSupportTycoon(screen).getDisplayName())))).append("_").toString();
    ReceiptPrinter.getInstance();
    // The name is built from the support name, the owner name, the report type name and the epoch
    // milliseconds, as S_O_expenses_by_T_<millis>.xls before sanitizing.
    String name = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(prefix))).append(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName()).append("_expenses_by_").append(FilterData.getTypeName(screen.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
    fileName = name;
    // The folder is <store>/Reports/<string resource>/Export, kept in filePath for the message.
    String path = (new StringBuilder(String.valueOf(String.valueOf(DocumentHelper.getStorePath(screen))))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(0x7f06011b)).append(File.separator).append("Export").toString();
    filePath = path;
    ExpensesReportExporter.exportReport(screen, screen.expenses, screen.filterData, path, name, false, null);
    // The return value is not used, because onPostExecute ignores result.
    return 0;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if(progressDialog != null)
    {
      progressDialog.dismiss();
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(screen);
    builder.setTitle(screen.getTitle().toString());
    // The message is a string resource followed by the folder path and the file name saved in
    // doInBackground.
    builder.setMessage((new StringBuilder(String.valueOf(screen.getString(0x7f060101)))).append(" ").append(filePath).append(" with file name ").append(fileName).toString());
    builder.setNeutralButton("OK", new ReportDialogListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
  }

  /**
   * filePath and fileName are set in doInBackground and read in onPostExecute.
   */
  String filePath;
  String fileName;
  private ProgressDialog progressDialog;
  final ExpensesListScreen screen;

  /**
   * The screen supplies the expenses, the filter data, the strings and the dialog context.
   */
  ExpenseReportTask(ExpensesListScreen screen)
  {
    super();
	  this.screen = screen;
  }

  ExpenseReportTask(ExpensesListScreen screen, byte unused)
  {
    this(screen);
  }
}
