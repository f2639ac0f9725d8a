/*
 * Builds an .xls orders report off the main thread and then tells the user where it was saved.
 * onPreExecute shows a progress dialog. doInBackground derives the file name and export folder and
 * asks OrderReportExporter to write the report with the owner's zone. onPostExecute dismisses the
 * dialog and reports the path. fileName and exportPath are written in the background step and read
 * in the post step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersAgentTask extends AsyncTask {
    final OrdersList ordersList;

    String exportPath;

    String fileName;

    private ProgressDialog progressDialog;

    ExportOrdersAgentTask(OrdersList ordersList) {
        this.ordersList = ordersList;
    }

    ExportOrdersAgentTask(OrdersList ordersList, byte ignored) {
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
        // The name is support name, owner name, _orders_by_, the group-by label and the current
        // milliseconds, sanitized as a whole; for example, support S and owner O give
        // S_O_orders_by_<label>_<millis>.xls.
        this.fileName = ReceiptPrinter.sanitizeFileName(builder.append(ReceiptPrinter.getOwnerTycoon(this.ordersList).getDisplayName()).append("_orders_by_").append(FilterData.getFilterLabel(this.ordersList.filterData.getGroupBy())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        // The folder is the store path, then Reports, then a folder named by a string resource,
        // then Export.
        this.exportPath = String.valueOf(DocumentHelper.getStorePath(this.ordersList)) + File.separator + "Reports" + File.separator + this.ordersList.getString(2131099929) + File.separator + "Export";
        ReceiptPrinter.getInstance();
        // Unlike the dialog, share and simple tasks, this call passes true and the owner's zone
        // instead of false and null.
        OrderReportExporter.generateOrdersReport(this.ordersList, this.ordersList.orders, this.ordersList.filterData, this.exportPath, this.fileName, true, ReceiptPrinter.getOwnerTycoon(this.ordersList).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object o) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.ordersList);
        builder.setTitle(this.ordersList.getTitle().toString());
        // The message is a string resource followed by the folder and file name computed in
        // doInBackground.
        builder.setMessage(new StringBuilder(String.valueOf(this.ordersList.getString(2131099910))).append(" ").append(this.exportPath).append(" with file name ").append(this.fileName).toString());
        builder.setNeutralButton("OK", new ExportOrdersAgentOkListener(this));
        builder.show();
    }
}
