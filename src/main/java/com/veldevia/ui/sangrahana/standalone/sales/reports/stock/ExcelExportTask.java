/*
 * Builds the stock report off the UI thread, then passes it to ReceiptPrinter's Excel printing,
 * with a progress dialog shown in the meantime. doInBackground sets fileName and outputPath, and
 * onPostExecute uses fileName after AsyncTask has finished the background step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExcelExportTask extends AsyncTask<Object, Object, Object> {

    private ProgressDialog progressDialog;
    final CategoryWiseStock stock;
    String outputPath;
    String fileName;

    private ExcelExportTask(CategoryWiseStock stock) {
        this.stock = stock;
    }

    /**
     * The byte argument is ignored.
     */
    ExcelExportTask(CategoryWiseStock stock, byte unused) {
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
        // The name follows the same pattern as the other export tasks: support and owner display
        // names, filter type name and millisecond time, ending in .xls.
        this.fileName = ReceiptPrinter.sanitizeFileName(nameBuilder.append(ReceiptPrinter.getOwnerTycoon(this.stock).getDisplayName()).append("_stocks_by_").append(FilterData.getTypeName(this.stock.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // This task saves straight under the Excel report folder, without the Reports and Export
        // levels.
        this.outputPath = DocumentHelper.getStorePath(this.stock) + File.separator + this.stock.getString(R.string.sangrahana_excel_report_dir);
        // No mail is sent, so the address argument is null.
        StockReportExporter.exportStockReport(this.stock, this.stock.stockItems, this.stock.filter, this.outputPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.stock.getString(R.string.sangrahana_excel_report_dir);
        // The printer call gets the folder name from resources instead of outputPath, together
        // with the generated file name.
        ReceiptPrinter.getInstance().sendExcelToPrinter(this.stock, this.stock.getString(R.string.sangrahana_excel_report_dir), this.fileName);
    }
}
