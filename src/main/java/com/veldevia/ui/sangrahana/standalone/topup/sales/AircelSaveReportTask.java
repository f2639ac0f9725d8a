/*
 * Background job that writes the Aircel screen's items to an .xls report, opens it, and tells the
 * user where it was saved. onPreExecute shows a progress dialog. doInBackground builds the file
 * name and export folder and hands the screen's items and filter to TopupReportExporter.
 * onPostExecute closes the progress dialog, opens the file through DocumentHelper and shows a
 * message with the path and name. exportPath and fileName are set in the background step and read
 * afterwards on the UI thread.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class AircelSaveReportTask extends AsyncTask
{
  String exportPath;
  String fileName;
  private ProgressDialog progressDialog;
  final AircelTopupSales screen;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    ReceiptPrinter.getInstance();
    ReceiptPrinter.getInstance();
    String prefix = String.valueOf(ReceiptPrinter.getSupportTycoon(screen).getDisplayName()) + "_";
    ReceiptPrinter.getInstance();
    // The name joins two display names, the operator name for the filter index, and the current
    // time in milliseconds, giving <support>_<owner>_Topup_recharge_by_<operator>_<millis>.xls
    // before sanitizing, so exports made at different moments get different names.
    String name = prefix + ReceiptPrinter.getOwnerTycoon(screen).getDisplayName() + "_Topup_recharge_by_" + FilterData.getOperatorName(screen.filterData.getFilterIndex()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls";
    this.fileName = ReceiptPrinter.sanitizeFileName(name);
    // The folder is <store path>/Reports/<resource string>/Export, built with the platform
    // separator.
    String path = String.valueOf(DocumentHelper.getStorePath(screen)) + File.separator + "Reports" + File.separator + screen.getString(2131099756) + File.separator + "Export";
    this.exportPath = path;
    // false and null are passed where the email variant passes true and the owner's zone.
    TopupReportExporter.exportReport(screen, screen.items, screen.filterData, this.exportPath, this.fileName, false, null);
    return 0;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    // Same folder as in doInBackground but relative to the store path, so openExcel looks for the
    // file just written.
    String relativePath = "Reports" + File.separator + screen.getString(2131099756) + File.separator + "Export";
    DocumentHelper.openExcel(screen, relativePath, this.fileName);
    AlertDialog.Builder builder = new AlertDialog.Builder(screen);
    builder.setTitle(screen.getTitle().toString());
    // The message reads: resource text, a space, the full export folder, then " with file name "
    // and the sanitized name.
    String message = String.valueOf(screen.getString(2131099902)) + " " + this.exportPath + " with file name " + this.fileName;
    builder.setMessage(message);
    builder.setNeutralButton("OK", new AircelSaveReportDialogClickListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
  }

  private AircelSaveReportTask(AircelTopupSales screen)
  {
      this.screen = screen;
  }

  AircelSaveReportTask(AircelTopupSales screen, byte unused){
    this(screen);
  }
}
