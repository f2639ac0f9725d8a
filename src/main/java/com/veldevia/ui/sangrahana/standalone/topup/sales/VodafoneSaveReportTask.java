/*
 * Background job that saves the Vodafone screen's items as an .xls report, opens it, and reports
 * where it went. onPreExecute shows a progress dialog. doInBackground builds the name and folder
 * and calls TopupReportExporter with the screen's items and filter. onPostExecute closes the
 * progress dialog, opens the file with DocumentHelper and shows the path and name. exportPath and
 * fileName pass results from the background step to the UI step.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class VodafoneSaveReportTask extends AsyncTask
{
  String exportPath;
  String fileName;
  private ProgressDialog progressDialog;
  final VodafoneTopupSales screen;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    ReceiptPrinter.getInstance();
    ReceiptPrinter.getInstance();
    String prefix = String.valueOf(ReceiptPrinter.getSupportTycoon(screen).getDisplayName()) + "_";
    ReceiptPrinter.getInstance();
    // The name is <support>_<owner>_Topup_recharge_by_<operator>_<millis>.xls before sanitizing.
    // The current time in milliseconds keeps exports made at different moments apart.
    String name = prefix + ReceiptPrinter.getOwnerTycoon(screen).getDisplayName() + "_Topup_recharge_by_" + FilterData.getOperatorName(screen.filterData.getFilterIndex()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls";
    this.fileName = ReceiptPrinter.sanitizeFileName(name);
    String path = String.valueOf(DocumentHelper.getStorePath(screen)) + File.separator + "Reports" + File.separator + screen.getString(2131099756) + File.separator + "Export";
    this.exportPath = path;
    // The false flag and null zone are the plain export, as opposed to the email task's true and
    // owner zone.
    TopupReportExporter.exportReport(screen, screen.items, screen.filterData, this.exportPath, this.fileName, false, null);
    return 0;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    // This relative path must match the folder built in doInBackground minus the store path, or
    // openExcel would look in the wrong place.
    String relativePath = "Reports" + File.separator + screen.getString(2131099756) + File.separator + "Export";
    DocumentHelper.openExcel(screen, relativePath, this.fileName);
    AlertDialog.Builder builder = new AlertDialog.Builder(screen);
    builder.setTitle(screen.getTitle().toString());
    // The message is a resource string followed by the export folder and " with file name " plus
    // the sanitized name.
    String message = String.valueOf(screen.getString(2131099902)) + " " + this.exportPath + " with file name " + this.fileName;
    builder.setMessage(message);
    builder.setNeutralButton("OK", new VodafoneSaveReportDialogClickListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
  }

  private VodafoneSaveReportTask(VodafoneTopupSales screen)
  {
      this.screen = screen;
  }

  VodafoneSaveReportTask(VodafoneTopupSales screen, byte unused){
    this(screen);
  }
}
