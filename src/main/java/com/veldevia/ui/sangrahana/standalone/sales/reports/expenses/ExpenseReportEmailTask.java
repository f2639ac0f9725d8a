/*
 * Builds an expenses spreadsheet in the background and then tells the user where it was written.
 * onPreExecute shows a progress dialog. doInBackground composes the file name and the Export
 * folder path, stores both in fields and calls ExpensesReportExporter with the flag true and the
 * owner's zone. onPostExecute then dismisses the progress dialog and shows the path and the name,
 * relying on AsyncTask running these callbacks in that order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExpenseReportEmailTask extends AsyncTask<Object, String, Object>
{

  @Override
  protected final Object doInBackground(Object params[])
  {
    ReceiptPrinter.getInstance();
    ReceiptPrinter.getInstance();
    // The name is built from the support display name, the owner display name, the report type
    // name and the current epoch milliseconds, as S_O_expenses_by_T_<millis>.xls before
    // sanitizing.
    String prefix = (new StringBuilder(String.valueOf(String.valueOf(ReceiptPrinter.getSupportTycoon(screen).getDisplayName())))).append("_").toString();
    ReceiptPrinter.getInstance();
    // The millisecond timestamp keeps repeated exports from reusing a name, unless two start in
    // the same millisecond.
    String name = ReceiptPrinter.sanitizeFileName((new StringBuilder(String.valueOf(prefix))).append(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName()).append("_expenses_by_").append(FilterData.getTypeName(screen.filterData.getReportType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
    fileName = name;
    // The folder is <store>/Reports/<string resource>/Export, kept in filePath for the message
    // shown later.
    String path = (new StringBuilder(String.valueOf(String.valueOf(DocumentHelper.getStorePath(screen))))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(0x7f06011b)).append(File.separator).append("Export").toString();
    filePath = path;
    ReceiptPrinter.getInstance();
    // This is the only report task that passes true and the owner's zone; the save and plain tasks
    // pass false and null.
    ExpensesReportExporter.exportReport(screen, screen.expenses, screen.filterData, path, name, true, ReceiptPrinter.getOwnerTycoon(screen).getZone());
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
    builder.setNeutralButton("OK", new EmailReportDialogListener(this));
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
  ExpenseReportEmailTask(ExpensesListScreen screen)
  {
    super();
	  this.screen = screen;
  }

  ExpenseReportEmailTask(ExpensesListScreen screen, byte unused)
  {
    this(screen);
  }
}
