package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

/**
 * Same flow as the export task, but the report is written under a Mail folder and passed on for
 * mailing.
 */
final class PendingBillsMailTask2 extends AsyncTask
{
  String mailPath, fileName;
  private ProgressDialog progressDialog;
  final ClientwiseSalesBillScreen screen;

  PendingBillsMailTask2(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen)
  {
    this.screen = paramClientwiseSalesBillScreen;
  }

  /**
   * Forwards to the private constructor; the byte argument is ignored.
   */
  PendingBillsMailTask2(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen, byte paramByte)
  {
    this(paramClientwiseSalesBillScreen);
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.screen)));
    // The folder is <store path>/Reports/<string resource>/Mail, next to the Export folder.
    this.mailPath = localStringBuilder1.append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099928)).append(File.separator).append("Mail").toString();
    ClientwiseSalesBillScreen localClientwiseSalesBillScreen = this.screen;
    ArrayList localArrayList = this.screen.bills;
    String str8 = this.screen.date;
    String str9 = this.mailPath;
    ReceiptPrinter.getInstance();
    // 1025 matches the mail code from the actions dialog. Passing true with the owner's zone and a
    // "Pending Bills - <date>" subject marks this export for mailing.
    fileName = ReportExporter.exportReport(localClientwiseSalesBillScreen, localArrayList, str8, 1025, str9, "pending_", true, ReceiptPrinter.getOwnerTycoon(this.screen).getZone(), "Pending Bills - " + this.screen.date);
    return 0;
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    // The dialog is created in onPreExecute. The null check covers the case where it was never
    // set.
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.screen);
    CharSequence localCharSequence = this.screen.getTitle();
    AlertDialog.Builder localBuilder2 = localBuilder.setTitle(localCharSequence.toString());
    StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(this.screen.getString(2131099901)));
    // The shown file name is the one the exporter wrote.
    String str1 = " " + this.mailPath;
    StringBuilder localStringBuilder4 = localStringBuilder1.append(str1).append(" with file name ").append(fileName);
    AlertDialog.Builder localBuilder3 = localBuilder2.setMessage(localStringBuilder4.toString()).setNeutralButton("OK", new PendingBillsMailDoneListener(this));
    localBuilder3.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting Bills Detail Please wait...");
  }
}
