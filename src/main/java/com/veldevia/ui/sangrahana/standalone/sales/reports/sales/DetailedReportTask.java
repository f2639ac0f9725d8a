/*
 * Writes a detailed .xls export of a ClientWiseSales screen's rows in the background and then
 * reports the saved location. onPreExecute shows a progress dialog. doInBackground builds the
 * timestamped file name and the Export folder and runs the exporter. onPostExecute closes the
 * dialog and shows an alert naming the folder and file.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * The background task to create sales report
 */
class DetailedReportTask extends AsyncTask<Object, Object, Object> {
    final ClientWiseSales sales;
    String reportPath, reportFileName;
    private ProgressDialog progressDialog;

    DetailedReportTask(ClientWiseSales activity) {
        this.sales = activity;
    }

    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(sales, "", "Please wait while generating the report...");
    }

    protected Object doInBackground(Object... params) {
        reportFileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName() + "_sales_by_" + FilterData.getLabel(sales.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
        reportPath = DocumentHelper.getStorePath(sales) + File.separator + "Reports" + File.separator + sales.getString(R.string.app_name) + File.separator + "Export";
        // true and the owner tycoon's zone are the two arguments that set this export apart from
        // the plain client and category exports, which pass false and null.
        SalesReportExporter.exportSalesReport(sales, sales.reportItems, sales.filterData, reportPath, reportFileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(sales).getZone());
        return 0;
    }

    protected void onPostExecute(Object unused) {

        if (progressDialog != null)
            progressDialog.dismiss();

        AlertDialog.Builder reportAlert = new AlertDialog.Builder(sales);
        reportAlert.setTitle(sales.getTitle().toString());
        // The alert text uses the fields set in doInBackground, which has finished before this
        // method is called.
        reportAlert.setMessage(sales.getString(R.string.export_report_done) + " " + reportPath + " with file name " + reportFileName);
        reportAlert.setNeutralButton("OK", new DetailedReportOkListener(this));
        reportAlert.show();
    }
}
