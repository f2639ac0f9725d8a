/*
 * Exports the report rows of a CategoryWiseSales screen to an .xls file off the UI thread, then
 * opens the file and says where it was saved. onPreExecute shows a progress dialog. doInBackground
 * builds the file name and folder and writes the export. onPostExecute, back on the UI thread,
 * dismisses the dialog, opens the file and shows an alert.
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
class CategoryReportTask extends AsyncTask<Object, Object, Object> {
    final CategoryWiseSales sales;
    /**
     * Set in doInBackground and read in onPostExecute, so they hold values only after the
     * background step has run.
     */
    String reportPath, reportFileName;
    private ProgressDialog progressDialog;

    CategoryReportTask(CategoryWiseSales activity) {
        this.sales = activity;
    }

    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(sales, "", "Please wait while generating the report...");
    }

    protected Object doInBackground(Object... params) {
        // The current time in milliseconds keeps names from separate runs apart, and
        // sanitizeFileName is applied to the whole joined name.
        reportFileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName() + "_sales_by_" + FilterData.getLabel(sales.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
        reportPath = DocumentHelper.getStorePath(sales) + File.separator + "Reports" + File.separator + sales.getString(R.string.app_name) + File.separator + "Export";
        // false and null are the two export arguments that DetailedReportTask sets instead to true
        // and the owner's zone.
        SalesReportExporter.exportSalesReport(sales, sales.reportItems, sales.filterData, reportPath, reportFileName, false, null);
        return 0;
    }

    protected void onPostExecute(Object unused) {

        if (progressDialog != null)
            progressDialog.dismiss();

        // Same folder tail as reportPath but without the store-path prefix, which is the form
        // passed to openExcel here.
        String path = "Reports" + File.separator + sales.getString(R.string.app_name) + File.separator + "Export";
        DocumentHelper.openExcel(sales, path, reportFileName);

        AlertDialog.Builder reportAlert = new AlertDialog.Builder(sales);
        reportAlert.setTitle(sales.getTitle().toString());
        reportAlert.setMessage(sales.getString(R.string.export_report_done) + " " + reportPath + " with file name " + reportFileName);
        reportAlert.setNeutralButton("OK", new CategoryReportOkListener(this));
        reportAlert.show();
    }
}
