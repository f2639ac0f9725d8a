/*
 * Generates the topup sales report of an AllTopupSales screen as an .xls file off the UI thread,
 * then opens the file and says where it was saved. onPreExecute shows a progress dialog.
 * doInBackground builds the file name and export folder, stores both in fields and calls
 * TopupReportExporter. onPostExecute runs on the UI thread after doInBackground returns; it reads
 * those fields to open the file and show a message whose OK button is an
 * AllTopupFileExportDismissListener.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class AllTopupFileExportTask extends
    AsyncTask<Object, Object, Object> {

  /**
   * Reference to the activity that started the export.
   */
  final AllTopupSales sales;

  /**
   * Shows an animated progress bar while the report is generated.
   */
  private ProgressDialog progressDialog;

  String exportDir;

  String fileName;

  /**
   * Initialize the task with the activity reference.
   */
  private AllTopupFileExportTask(final AllTopupSales sales) {
    this.sales = sales;
  }

  /**
   * The byte argument is ignored; this constructor only forwards the activity to the private one.
   */
  AllTopupFileExportTask(final AllTopupSales sales, final byte unused) {
    this(sales);
  }

  /**
   * Show the progress bar while the report is generated.
   */
  @Override
  protected final void onPreExecute() {

    progressDialog =
        ProgressDialog.show(sales, "",
            "Please wait while generating the report...");

  }

  @Override
  protected final Object doInBackground(final Object... params) {
    
    final ReceiptPrinter r = ReceiptPrinter.getInstance();

    // The name joins the support and owner display names, the operator name for the filter's
    // current index and the current epoch milliseconds, e.g. A_B_Topup_recharge_by_X_<millis>.xls
    // before sanitizing, so exports made at different moments get different names.
    fileName =
        ReceiptPrinter.getInstance().sanitizeFileName(
            (r.getSupportTycoon(sales)).getDisplayName()
            + "_"
            + (r.getOwnerTycoon(sales)).getDisplayName()
            + "_Topup_recharge_by_"
            + FilterData.getOperatorName(sales.filterData
                .getFilterIndex()) + "_"
            + Calendar.getInstance().getTimeInMillis() + ".xls");

    String excelFolder = DocumentHelper.getStorePath(sales);

    // exportDir and fileName are set here on the background thread and read in onPostExecute,
    // which AsyncTask runs only after this method has returned.
    exportDir =
        excelFolder + File.separator + "Reports" + File.separator
            + sales.getString(R.string.backup_folder) + File.separator
            + "Export";

    TopupReportExporter.exportReport(sales, sales.items,
        sales.filterData, exportDir, fileName, false, null);
    
    return 0;
  }

  @Override
  protected final void onPostExecute(Object result) {

    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    
    // The same Reports, backup folder and Export path as exportDir, but without the store-path
    // prefix; openExcel is given this relative folder, not exportDir.
    String folder = "Reports" + File.separator + sales.getString(R.string.backup_folder) + File.separator + "Export";

    // The file is opened before the success dialog is built, so the dialog appears after this call
    // returns.
    DocumentHelper.openExcel(sales, folder, fileName);
    
    final AlertDialog.Builder builder = new AlertDialog.Builder(sales);
    builder.setTitle(sales.getTitle().toString());
    builder.setMessage(sales
        .getString(R.string.export_docs_msg_success)
        + " "
        + exportDir
        + " with file name "
        + fileName);

    builder.setNeutralButton("OK", new AllTopupFileExportDismissListener(this));

    builder.show();

  }

}
