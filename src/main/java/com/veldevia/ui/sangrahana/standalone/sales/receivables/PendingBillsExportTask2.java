/*
 * Exports the screen's pending bills to a report file in the background. onPreExecute shows a
 * progress dialog, doInBackground builds the export folder path and calls
 * ReportExporter.exportReport, and onPostExecute closes the progress dialog and reports where the
 * file went. exportPath and fileName are set on the worker thread and read afterwards on the UI
 * thread, in the order AsyncTask gives.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PendingBillsExportTask2 extends AsyncTask
{
  String exportPath, fileName;
  private ProgressDialog progressDialog;
  final ClientwiseSalesBillScreen screen;

  PendingBillsExportTask2(ClientwiseSalesBillScreen screen)
  {
    this.screen = screen;
  }

  PendingBillsExportTask2(ClientwiseSalesBillScreen screen, byte unused)
  {
    this(screen);
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    StringBuilder path = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.screen)));
    // The folder is the store path followed by Reports, a name from string resources and Export,
    // joined with File.separator.
    this.exportPath = path.append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099928)).append(File.separator).append("Export").toString();
    // 1024 matches the request code used for the export action. Where this task passes false, null
    // and null, the mail task passes true, a zone and a text.
    fileName = ReportExporter.exportReport(this.screen, this.screen.bills, this.screen.date, 1024, this.exportPath, "pending_", false, null, null);
    // onPostExecute never reads the returned value.
    return 0;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
    builder.setTitle(this.screen.getTitle().toString());
    StringBuilder message = new StringBuilder(String.valueOf(this.screen.getString(2131099901)));
    // The shown file name is the one the exporter wrote.
    message.append(" " + this.exportPath).append(" with file name ").append(fileName);
    builder.setMessage(message.toString()).setNeutralButton("OK", new PendingBillsExportDoneListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting Bills Detail Please wait...");
  }
}
