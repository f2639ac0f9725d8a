/*
 * Writes an .xls orders report in the background and then sends it to the printer through
 * ReceiptPrinter. onPreExecute shows a progress dialog, and doInBackground builds a timestamped
 * file name and writes the report with OrderReportExporter. onPostExecute closes the progress
 * dialog and hands the file to sendExcelToPrinter. No result dialog is shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersSimpleTask extends AsyncTask {
    final OrdersList ordersList;

    String exportPath;

    String fileName;

    private ProgressDialog progressDialog;

    ExportOrdersSimpleTask(OrdersList ordersList) {
        this.ordersList = ordersList;
    }

    ExportOrdersSimpleTask(OrdersList ordersList, byte ignored) {
        this(ordersList);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.ordersList, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        StringBuilder builder = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.ordersList).getDisplayName())).append("_");
        ReceiptPrinter.getInstance();
        // Support name, owner name, _orders_by_, group-by label and the current milliseconds, then
        // .xls; support S and owner O give S_O_orders_by_<label>_<millis>.xls.
        this.fileName = ReceiptPrinter.sanitizeFileName(builder.append(ReceiptPrinter.getOwnerTycoon(this.ordersList).getDisplayName()).append("_orders_by_").append(FilterData.getFilterLabel(this.ordersList.filterData.getGroupBy())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The folder is the store path plus one resource-named folder, with no Reports or Export
        // level as in the other export tasks.
        this.exportPath = String.valueOf(DocumentHelper.getStorePath(this.ordersList)) + File.separator + this.ordersList.getString(2131099960);
        OrderReportExporter.generateOrdersReport(this.ordersList, this.ordersList.orders, this.ordersList.filterData, this.exportPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object o) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.ordersList.getString(2131099960);
        // Passes the resource folder name rather than the full exportPath, together with the file
        // name set in doInBackground.
        ReceiptPrinter.getInstance().sendExcelToPrinter(this.ordersList, this.ordersList.getString(2131099960), this.fileName);
    }
}
