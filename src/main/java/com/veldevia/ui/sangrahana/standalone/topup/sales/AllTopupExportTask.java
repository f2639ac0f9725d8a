package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * An async task that exports the topup sales report to an Excel file and
 * tells the user where it was saved.
 * 
 */
final class AllTopupExportTask extends
    AsyncTask<Object, Object, Object> {

  /**
   * Reference to the activity that started the export.
   */
  final AllTopupSales sales;

  /**
   * Shows an animated progress bar while the report is generated.
   */
  private ProgressDialog progressDialog;

  /**
   * exportDir and fileName are set in doInBackground and read in onPostExecute for the success
   * message.
   */
  String exportDir;

  String fileName;

  /**
   * Initialize the task with the activity reference.
   */
  private AllTopupExportTask(final AllTopupSales sales) {
    this.sales = sales;
  }

  AllTopupExportTask(final AllTopupSales sales, final byte unused) {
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

    // Name pattern: <support code>_<owner code>_Topup_recharge_by_<operator>_<current millis>.xls,
    // then sanitized. The millis suffix keeps exports made at different moments from overwriting
    // each other.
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

    // Resulting folder: <store path>/Reports/<backup_folder>/Export.
    exportDir =
        excelFolder + File.separator + "Reports" + File.separator
            + sales.getString(R.string.backup_folder) + File.separator
            + "Export";

    final AllTopupSales activity = sales;
    final ArrayList items = sales.items;
    final FilterData filterData = sales.filterData;

    // Passes true and the owner's report details. The file-export variant passes false and null
    // instead.
    TopupReportExporter.exportReport(activity, items,
        filterData, exportDir, fileName, true, ReceiptPrinter
            .getInstance().getOwnerTycoon(sales).getZone());

    return 0;
  }

  @Override
  protected final void onPostExecute(Object result) {

    // Null only if onPreExecute never ran.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(sales);
    builder.setTitle(sales.getTitle().toString());
    builder.setMessage(sales
        .getString(R.string.export_docs_msg_success)
        + " "
        + exportDir
        + " with file name "
        + fileName);

    builder.setNeutralButton("OK", new ExportTaskDismissListener(this));

    builder.show();

  }

}
