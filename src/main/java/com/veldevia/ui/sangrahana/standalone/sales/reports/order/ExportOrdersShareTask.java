/*
 * Generates an .xls orders report in the background, opens it, and then tells the user where it
 * was saved. onPreExecute shows a progress dialog. doInBackground derives a timestamped file name
 * and the Reports/…/Export folder and has OrderReportExporter write the file. onPostExecute
 * dismisses the dialog, asks DocumentHelper to open the spreadsheet, and shows a dialog with the
 * path. The open step relies on fileName having been set in doInBackground.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportOrdersShareTask extends AsyncTask {
    final OrdersList ordersList;

    String exportPath;

    String fileName;

    private ProgressDialog progressDialog;

    ExportOrdersShareTask(OrdersList ordersList) {
        this.ordersList = ordersList;
    }

    ExportOrdersShareTask(OrdersList ordersList, byte ignored) {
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
        // For example, support S and owner O give S_O_orders_by_<label>_<millis>.xls before
        // sanitizing; the millisecond stamp gives repeated exports different names.
        this.fileName = ReceiptPrinter.sanitizeFileName(builder.append(ReceiptPrinter.getOwnerTycoon(this.ordersList).getDisplayName()).append("_orders_by_").append(FilterData.getFilterLabel(this.ordersList.filterData.getGroupBy())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.exportPath = String.valueOf(DocumentHelper.getStorePath(this.ordersList)) + File.separator + "Reports" + File.separator + this.ordersList.getString(2131099929) + File.separator + "Export";
        // Same exporter arguments as the dialog task: false and no zone.
        OrderReportExporter.generateOrdersReport(this.ordersList, this.ordersList.orders, this.ordersList.filterData, this.exportPath, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object o) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // DocumentHelper gets the folder relative to the store path, which is the same Reports,
        // resource name and Export chain used for exportPath, without the store-path prefix.
        DocumentHelper.openExcel(this.ordersList, "Reports" + File.separator + this.ordersList.getString(2131099929) + File.separator + "Export", this.fileName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.ordersList);
        builder.setTitle(this.ordersList.getTitle().toString());
        // The dialog is shown after the open request and repeats the full folder and file name.
        builder.setMessage(new StringBuilder(String.valueOf(this.ordersList.getString(2131099910))).append(" ").append(this.exportPath).append(" with file name ").append(this.fileName).toString());
        builder.setNeutralButton("OK", new ExportOrdersShareOkListener(this));
        builder.show();
    }
}
