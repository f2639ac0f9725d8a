/*
 * Builds the stock report off the UI thread and mails it. A progress dialog covers the work, the
 * background step names and writes the file, and the post step shows where the file went. fileName
 * and outputPath are set in doInBackground and read in onPostExecute, which AsyncTask runs after
 * the background step completes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class EmailExportTask extends AsyncTask<Object, Object, Object> {

    private ProgressDialog progressDialog;
    final CategoryWiseStock stock;
    String outputPath;
    String fileName;

    private EmailExportTask(CategoryWiseStock stock) {
        this.stock = stock;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    EmailExportTask(CategoryWiseStock stock, byte unused) {
        this(stock);
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(this.stock, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... params) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        StringBuilder nameBuilder = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.stock).getDisplayName())).append("_");
        ReceiptPrinter.getInstance();
        // The name joins the support and owner display names, the filter type name and the current
        // milliseconds, as in A_B_stocks_by_T_<millis>.xls before sanitizing, so each run gets its
        // own name.
        this.fileName = ReceiptPrinter.sanitizeFileName(nameBuilder.append(ReceiptPrinter.getOwnerTycoon(this.stock).getDisplayName()).append("_stocks_by_").append(FilterData.getTypeName(this.stock.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.outputPath = DocumentHelper.getStorePath(this.stock) + File.separator + "Reports" + File.separator + this.stock.getString(R.string.sangrahana_orders_reports_dir) + File.separator + "Export";
        ReceiptPrinter.getInstance();
        // Passing true makes the exporter mail the saved file, using the owner's getZone value as
        // the recipient address.
        StockReportExporter.exportStockReport(this.stock, this.stock.stockItems, this.stock.filter, this.outputPath, this.fileName, true, ReceiptPrinter.getOwnerTycoon(this.stock).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // The exporter catches its own errors and returns normally, so this alert appears after
        // every run.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.stock);
        builder.setTitle(this.stock.getTitle().toString());
        builder.setMessage(this.stock.getString(R.string.success) + " " + this.outputPath + " with file name " + this.fileName);
        builder.setNeutralButton("OK", new EmailAlertOkListener(this));
        builder.show();
    }
}
