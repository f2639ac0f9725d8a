package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * An async task that exports the datewise topup report to an Excel file and
 * tells the user where it was saved.
 * 
 */
final class DatewiseAircelExportTask extends
    AsyncTask<Object, Object, Object> {

  /**
   * Reference to the activity that started the export.
   */
  final DatewiseAircelDetails details;

  /**
   * Shows an animated progress bar while the report is generated.
   */
  private ProgressDialog progressDialog;

  String exportDir;

  String fileName;

  /**
   * Initialize the task with the activity reference.
   */
  private DatewiseAircelExportTask(final DatewiseAircelDetails details) {
    this.details = details;
  }

  DatewiseAircelExportTask(final DatewiseAircelDetails details, final byte unused) {
    this(details);
  }

  /**
   * Show the progress bar while the report is generated.
   */
  @Override
  protected final void onPreExecute() {

    progressDialog = ProgressDialog.show(details, "",
        "Please wait while generating the report...");

  }

  @Override
  protected final Object doInBackground(final Object... params) {

    final ReceiptPrinter r = ReceiptPrinter.getInstance();

    // Same name pattern as the list export: codes, operator from the filter index, and current
    // millis, then sanitized.
    fileName = ReceiptPrinter.getInstance().sanitizeFileName(
        (r.getSupportTycoon(details)).getDisplayName() + "_"
            + (r.getOwnerTycoon(details)).getDisplayName()
            + "_Topup_recharge_by_"
            + FilterData.getOperatorName(details.filterData
                .getFilterIndex()) + "_"
            + Calendar.getInstance().getTimeInMillis() + ".xls");

    String excelFolder = DocumentHelper.getStorePath(details);

    exportDir = excelFolder + File.separator + "Reports"
        + File.separator + details.getString(R.string.backup_folder)
        + File.separator + "Export";

    // exportReportWithDate also writes dateLabel. false and null leave out the owner's report
    // details.
    TopupReportExporter.exportReportWithDate(details,
        details.records, details.filterData, details.dateLabel,
        exportDir, fileName, false, null);

    return 0;
  }

  @Override
  protected final void onPostExecute(Object result) {

    // Null only if onPreExecute never ran.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }

    final AlertDialog.Builder builder = new AlertDialog.Builder(details);
    builder.setTitle(details.getTitle().toString());
    builder.setMessage(details
        .getString(R.string.export_docs_msg_success)
        + " "
        + exportDir
        + " with file name "
        + fileName);

    // OK only closes the dialog, which AlertDialog does by itself.
    builder.setNeutralButton("OK", new AircelSalesNoOpClickListener(this));

    builder.show();

  }

}
