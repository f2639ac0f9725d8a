/*
 * Background job that exports the Vodafone screen's items to an .xls report, passing true and the
 * owner's zone to TopupReportExporter. A progress dialog covers the work. Afterwards the task
 * shows a message with the export folder and file name. Unlike the save task, it does not open the
 * file. exportPath and fileName are written on the background thread and read in onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class VodafoneEmailReportTask extends AsyncTask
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
    String prefix = String.valueOf(ReceiptPrinter.getSupportTycoon(this.screen).getDisplayName()) + "_";
    ReceiptPrinter.getInstance();
    // The name is <support>_<owner>_Topup_recharge_by_<operator>_<millis>.xls before sanitizing.
    // The millisecond timestamp keeps exports made at different moments from sharing a name.
    String name = prefix + ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName() + "_Topup_recharge_by_" + FilterData.getOperatorName(this.screen.filterData.getFilterIndex()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls";
    this.fileName = ReceiptPrinter.sanitizeFileName(name);
    String path = String.valueOf(DocumentHelper.getStorePath(this.screen)) + File.separator + "Reports" + File.separator + this.screen.getString(2131099756) + File.separator + "Export";
    this.exportPath = path;

    // These locals refer to the same objects as the fields; they only shorten the exportReport
    // call below.
    VodafoneTopupSales sales = this.screen;
    ArrayList items = this.screen.items;
    FilterData filter = this.screen.filterData;
    String exportDir = this.exportPath;
    String exportName = this.fileName;
    ReceiptPrinter.getInstance();
    // The zone is read from the owner record and sent with the true flag; the plain save and
    // report tasks pass false and null here.
    String zone = ReceiptPrinter.getOwnerTycoon(this.screen).getZone();
    TopupReportExporter.exportReport(sales, items, filter, exportDir, exportName, true, zone);
    return 0;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
    builder.setTitle(this.screen.getTitle().toString());
    // The message is a resource string, a space, the absolute <store>/Reports/<sub>/Export folder,
    // then " with file name " and the sanitized name.
    String message = String.valueOf(this.screen.getString(2131099902)) + " " + this.exportPath + " with file name " + this.fileName;
    builder.setMessage(message);
    builder.setNeutralButton("OK", new VodafoneEmailReportDialogClickListener(this));
    builder.show();
  }

  @Override
  protected final void onPreExecute()
  {
    this.progressDialog = ProgressDialog.show(this.screen, "", "Please wait while generating the report...");
  }

  private VodafoneEmailReportTask(VodafoneTopupSales screen)
  {
      this.screen = screen;
  }

  VodafoneEmailReportTask(VodafoneTopupSales screen, byte unused)
  {
    this(screen);
  }
}
