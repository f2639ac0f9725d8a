package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.util.ArrayList;

/**
 * Exports the screen's pending bills to a spreadsheet under the store path. It shows a progress
 * dialog before the export and a result dialog after it.
 */
final class PendingBillsExportTask2 extends AsyncTask
{
  String exportPath, fileName;
  private ProgressDialog progressDialog;
  final ClientwiseSalesBillScreen screen;

  PendingBillsExportTask2(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen)
  {
    this.screen = paramClientwiseSalesBillScreen;
  }

  /**
   * Forwards to the private constructor; the byte argument is ignored.
   */
  PendingBillsExportTask2(ClientwiseSalesBillScreen paramClientwiseSalesBillScreen, byte paramByte)
  {
    this(paramClientwiseSalesBillScreen);
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.screen)));
    // The folder is <store path>/Reports/<string resource>/Export. The mail task uses the same
    // layout but ends in Mail.
    this.exportPath = localStringBuilder1.append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099928)).append(File.separator).append("Export").toString();
    ClientwiseSalesBillScreen localClientwiseSalesBillScreen = this.screen;
    ArrayList localArrayList = this.screen.bills;
    String str8 = this.screen.date;
    String str9 = this.exportPath;
    // 1024 is the same code the actions dialog uses for export. Passing false with a null zone and
    // subject means no mail goes out.
    fileName = ReportExporter.exportReport(localClientwiseSalesBillScreen, localArrayList, str8, 1024, str9, "pending_", false, null, null);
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
    String str1 = " " + this.exportPath;
    StringBuilder localStringBuilder4 = localStringBuilder1.append(str1).append(" with file name ").append(fileName);
    AlertDialog.Builder localBuilder3 = localBuilder2.setMessage(localStringBuilder4.toString()).setNeutralButton("OK", new PendingBillsExportDoneListener(this));
    localBuilder3.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting Bills Detail Please wait...");
  }
}
