/*
 * Writes the pending-bills report for mailing in the background, with the same three steps as
 * PendingBillsExportTask2: first a progress dialog, then the export on a worker thread, then a
 * dialog naming the folder and the file. Unlike that task, it writes under a Mail folder and
 * passes 1025, true and two extra values to ReportExporter.exportReport.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PendingBillsMailTask2 extends AsyncTask
{
  String mailPath, fileName;
  private ProgressDialog progressDialog;
  final ClientwiseSalesBillScreen screen;

  PendingBillsMailTask2(ClientwiseSalesBillScreen screen)
  {
    this.screen = screen;
  }

  PendingBillsMailTask2(ClientwiseSalesBillScreen screen, byte unused)
  {
    this(screen);
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    StringBuilder path = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.screen)));
    // Gives the store path followed by Reports, a name from string resources and Mail, each joined
    // by File.separator.
    this.mailPath = path.append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099928)).append(File.separator).append("Mail").toString();
    ReceiptPrinter.getInstance();
    // Along with 1025 and true, it passes the owner tycoon's zone from ReceiptPrinter and the text
    // Pending Bills - followed by the screen date; fileName keeps the returned name.
    fileName = ReportExporter.exportReport(this.screen, this.screen.bills, this.screen.date, 1025, this.mailPath, "pending_", true, ReceiptPrinter.getOwnerTycoon(this.screen).getZone(), "Pending Bills - " + this.screen.date);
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
    message.append(" " + this.mailPath).append(" with file name ").append(fileName);
    builder.setMessage(message.toString()).setNeutralButton("OK", new PendingBillsMailDoneListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting Bills Detail Please wait...");
  }
}
