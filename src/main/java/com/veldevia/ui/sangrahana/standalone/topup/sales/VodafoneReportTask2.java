/*
 * Exports the Vodafone screen's items to an .xls file in the background, using the same naming and
 * folder as VodafoneSaveReportTask. It then reports the location in a dialog without opening the
 * file. The progress dialog from onPreExecute is dismissed before the message appears. The fields
 * exportPath and fileName carry the results from doInBackground to onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class VodafoneReportTask2 extends AsyncTask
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
    // The name joins the support and owner display names, the operator name for the filter index,
    // and the current millisecond time, e.g.
    // <support>_<owner>_Topup_recharge_by_<operator>_<millis>.xls, before sanitizing.
    String name = prefix + ReceiptPrinter.getOwnerTycoon(screen).getDisplayName() + "_Topup_recharge_by_" + FilterData.getOperatorName(screen.filterData.getFilterIndex()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls";
    this.fileName = ReceiptPrinter.sanitizeFileName(name);
    String path = String.valueOf(DocumentHelper.getStorePath(screen)) + File.separator + "Reports" + File.separator + screen.getString(2131099756) + File.separator + "Export";
    this.exportPath = path;
    // false and null are passed here, as in the save tasks; only the email task sends true and a
    // zone.
    TopupReportExporter.exportReport(screen, screen.items, screen.filterData, this.exportPath, this.fileName, false, null);
    return 0;
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(screen);
    builder.setTitle(screen.getTitle().toString());
    // The message ends with the absolute export folder and the sanitized file name.
    String message = String.valueOf(screen.getString(2131099902)) + " " + this.exportPath + " with file name " + this.fileName;
    builder.setMessage(message);
    builder.setNeutralButton("OK", new VodafoneReportDialogClickListener(this));
    builder.show();
  }
  
  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
  }
  
  private VodafoneReportTask2(VodafoneTopupSales screen) {
      this.screen = screen;
  }
  
  VodafoneReportTask2(VodafoneTopupSales screen, byte unused)
  {
    this(screen);
  }
}
