package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Background task that writes the UOA report for the screen's retailers and then reports the
 * result. Operation code 1024 writes to the Export folder, 1025 to Mail, 1026 to Print, and 1027
 * to Print for the PrinterShare app.
 */
final class UoaReportTask extends AsyncTask {
  private ProgressDialog progressDialog;
  private String basePath, fileName;
  final RetailerWiseSIMSaleScreen screen;

  @Override
  protected final Object doInBackground(final Object... arg0) {
    // arg0[0] holds the operation code, arg0[1] the base directory
    final String[] opArgs = java.util.Arrays.copyOf(arg0, arg0.length, String[].class);
    // Only doInBackground sets the base path, and it does so before any use.
    this.basePath = opArgs[1];
    // A code outside 1024–1027 writes nothing but is still returned, so onPostExecute also does
    // nothing for it. A code that is not numeric throws NumberFormatException here.
    switch (Integer.parseInt(opArgs[0])) {
    case 1024:
      fileName = ReportExporter.writeUoaReport(this.screen, this.screen.retailers, 1024,
          new StringBuilder(String.valueOf(this.basePath)).append(File.separator)
              .append("Reports").append(File.separator)
              .append(this.screen.getString(R.string.screen_title_sim_sales_uoa)).append(File.separator)
              .append("Export").toString(), this.screen.fromDate, this.screen.toDate,
          false, ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone(),
          new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName()))
              .append(" : ").append("UOA Report").toString());
      break;
    // Only the mail case passes true in this argument; the export and print cases pass false.
    case 1025:
      fileName = ReportExporter.writeUoaReport(this.screen, this.screen.retailers, 1025,
          new StringBuilder(String.valueOf(this.basePath)).append(File.separator)
              .append("Reports").append(File.separator)
              .append(this.screen.getString(R.string.screen_title_sim_sales_uoa)).append(File.separator)
              .append("Mail").toString(), this.screen.fromDate, this.screen.toDate,
          true, ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone(),
          new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName()))
              .append(" : ").append("UOA Report").toString());
      break;
    case 1026:
    // The print for PrinterShare writes the same sheet to Print; its name is kept for onPostExecute.
    case 1027:
      fileName = ReportExporter.writeUoaReport(this.screen, this.screen.retailers, 1026,
          new StringBuilder(String.valueOf(this.basePath)).append(File.separator)
              .append("Reports").append(File.separator)
              .append(this.screen.getString(R.string.screen_title_sim_sales_uoa)).append(File.separator)
              .append("Print").toString(), this.screen.fromDate, this.screen.toDate,
          false, ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getZone(),
          new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName()))
              .append(" : ").append("UOA Report").toString());
      break;
    }
    // The code is parsed again and returned so that onPostExecute, which runs on the UI thread,
    // takes the same branch.
    return Integer.parseInt(opArgs[0]);
  }

  @Override
  protected final void onPostExecute(final Object result) {
    final Integer operation = (Integer) result;
    // The progress dialog from onPreExecute is closed before any result dialog or viewer is shown.
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
    switch (operation) {
    case 1024:
      final AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
      builder
          .setMessage(new StringBuilder(String.valueOf(this.screen.getString(R.string.location_message_excel_export))).append("/Export/")
              .append(fileName).toString())
          .setNeutralButton("OK", new UoaReportExportDismissListener(this));
      builder.show();
      break;
    case 1025:
      final AlertDialog.Builder builder2 = new AlertDialog.Builder(this.screen);
      builder2
          .setMessage(new StringBuilder(String.valueOf(this.screen.getString(R.string.location_message_excel_export))).append("/Mail/")
              .append(fileName).toString())
          .setNeutralButton("OK", new UoaReportMailDismissListener(this));
      builder2.show();
      break;
    case 1026:
      final SimpleDateFormat fmt3 = new SimpleDateFormat("dd_MM_yy");
      final String fName3 = new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(this.screen).getDisplayName()))
          .append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(this.screen).getDisplayName())
          .append("_").append("UOA").append("_").append(fmt3.format(new Date(System.currentTimeMillis())))
          .append(".xls").toString();
      // Unlike doInBackground, this folder path has no base path in front. The file name is
      // sanitized the same way as the exporter's.
      DocumentHelper.openExcel(this.screen,
          new StringBuilder("Reports").append(File.separator).append(this.screen.getString(R.string.screen_title_sim_sales_uoa))
              .append(File.separator).append("Print").toString(), ReceiptPrinter.sanitizeFileName(fName3));
      break;
    case 1027:
      // The print app gets the file doInBackground wrote; without the app, its install is offered.
      ReceiptPrinter.getInstance().sendExcelToPrinter(this.screen, new StringBuilder("Reports").append(File.separator)
          .append(this.screen.getString(R.string.screen_title_sim_sales_uoa)).append(File.separator).append("Print").toString(), fileName);
      break;
    }
  }

  /**
   * Private; callers use the package-visible overload below, which ignores its byte argument.
   */
  private UoaReportTask(final RetailerWiseSIMSaleScreen screen_) {
    super();
    this.screen = screen_;
  }

  UoaReportTask(final RetailerWiseSIMSaleScreen screen_, final byte b) {
    this(screen_);
  }

  @Override
  protected final void onPreExecute() {
    // The dialog has an empty title and is shown on the UI thread before doInBackground starts.
    this.progressDialog = ProgressDialog
        .show(this.screen, "", "Generating UOA Report Please wait...");
  }

}
