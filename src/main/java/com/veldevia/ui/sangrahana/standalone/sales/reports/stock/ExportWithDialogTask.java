/*
 * Builds the stock report off the UI thread, then shows a success alert naming the folder and the
 * file; it does not open, print or mail the file. A progress dialog covers the work. fileName and
 * outputPath carry the results from doInBackground to onPostExecute, which AsyncTask runs after
 * the background step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportWithDialogTask extends AsyncTask<Object, Object, Object> {

    private ProgressDialog progressDialog;
    final CategoryWiseStock stock;
    String outputPath;
    String fileName;

    private ExportWithDialogTask(CategoryWiseStock stock) {
        this.stock = stock;
    }

    /**
     * The byte argument is ignored.
     */
    ExportWithDialogTask(CategoryWiseStock stock, byte unused) {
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
        // The name joins the support and owner display names, the filter type name and the
        // millisecond time with underscores, ends in .xls, and is then sanitized.
        this.fileName = ReceiptPrinter.sanitizeFileName(nameBuilder.append(ReceiptPrinter.getOwnerTycoon(this.stock).getDisplayName()).append("_stocks_by_").append(FilterData.getTypeName(this.stock.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // This is the same Reports, sangrahana_orders_reports_dir and Export folder that the email
        // and open-file tasks use.
        this.outputPath = DocumentHelper.getStorePath(this.stock) + File.separator + "Reports" + File.separator + this.stock.getString(R.string.sangrahana_orders_reports_dir) + File.separator + "Export";
        StockReportExporter.exportStockReport(this.stock, this.stock.stockItems, this.stock.filter, this.outputPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.stock);
        builder.setTitle(this.stock.getTitle().toString());
        // This alert appears after every run, because the exporter reports its own failures by
        // toast and returns normally.
        builder.setMessage(this.stock.getString(R.string.success) + " " + this.outputPath + " with file name " + this.fileName);
        builder.setNeutralButton("OK", new ExportAlertOkListener(this));
        builder.show();
    }
}
