/*
 * Builds the stock report off the UI thread, then opens the saved workbook and shows a success
 * alert with its path. A progress dialog covers the background step. fileName and outputPath are
 * set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the UI
 * thread.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportAndNotifyTask extends AsyncTask<Object, Object, Object> {

    private ProgressDialog progressDialog;
    final CategoryWiseStock stock;
    String outputPath;
    String fileName;

    private ExportAndNotifyTask(CategoryWiseStock stock) {
        this.stock = stock;
    }

    /**
     * The byte argument is ignored.
     */
    ExportAndNotifyTask(CategoryWiseStock stock, byte unused) {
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
        // milliseconds, so each run writes a new file.
        this.fileName = ReceiptPrinter.sanitizeFileName(nameBuilder.append(ReceiptPrinter.getOwnerTycoon(this.stock).getDisplayName()).append("_stocks_by_").append(FilterData.getTypeName(this.stock.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // Saved under Reports, the sangrahana_orders_reports_dir folder and Export inside the
        // store path; nothing is mailed.
        this.outputPath = DocumentHelper.getStorePath(this.stock) + File.separator + "Reports" + File.separator + this.stock.getString(R.string.sangrahana_orders_reports_dir) + File.separator + "Export";
        StockReportExporter.exportStockReport(this.stock, this.stock.stockItems, this.stock.filter, this.outputPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // This path is outputPath without the leading store path, so the two must be kept in step
        // if the folder layout changes.
        String shareFolderPath = "Reports" + File.separator + this.stock.getString(R.string.sangrahana_orders_reports_dir) + File.separator + "Export";
        DocumentHelper.openExcel(this.stock, shareFolderPath, this.fileName);
        // The alert is built after openExcel returns, and the exporter returns normally even when
        // saving failed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.stock);
        builder.setTitle(this.stock.getTitle().toString());
        builder.setMessage(this.stock.getString(R.string.success) + " " + this.outputPath + " with file name " + this.fileName);
        builder.setNeutralButton("OK", new ShareAlertOkListener(this));
        builder.show();
    }
}
