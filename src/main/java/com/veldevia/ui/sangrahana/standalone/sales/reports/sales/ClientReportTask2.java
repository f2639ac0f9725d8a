/*
 * Exports the rows of a ClientWiseSales screen to an .xls file in the background and then shows
 * where it was written. A progress dialog covers doInBackground, which builds the name and folder
 * and runs the export. onPostExecute closes the dialog and shows an alert. Unlike
 * CategoryReportTask, it does not open the file afterwards.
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
final class ClientReportTask2 extends AsyncTask<Object, Object, Object> {
    final ClientWiseSales sales;
    private ProgressDialog progressDialog;
    String reportPath;
    String reportFileName;

    ClientReportTask2(ClientWiseSales activity) {
        this.sales = activity;
    }

    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(sales, "", "Please wait while generating the report...");
    }

    protected Object doInBackground(Object... params) {
        // The timestamp separates names from separate runs, and sanitizeFileName is applied to the
        // full joined name.
        reportFileName = ReceiptPrinter.getInstance().sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(sales).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(sales).getDisplayName() + "_sales_by_" + FilterData.getLabel(sales.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
        reportPath = DocumentHelper.getStorePath(sales) + File.separator + "Reports" + File.separator + sales.getString(R.string.app_name) + File.separator + "Export";
        // false and null here select the plain export, while DetailedReportTask passes true and
        // the owner's zone.
        SalesReportExporter.exportSalesReport(sales, sales.reportItems, sales.filterData, reportPath, reportFileName, false, null);
        return 0;
    }

    protected void onPostExecute(Object unused) {

        if (progressDialog != null)
            progressDialog.dismiss();

        AlertDialog.Builder reportAlert = new AlertDialog.Builder(sales);
        reportAlert.setTitle(sales.getTitle().toString());
        // reportPath and reportFileName are read here because doInBackground has already set them
        // by the time this runs.
        reportAlert.setMessage(sales.getString(R.string.export_report_done) + " " + reportPath + " with file name " + reportFileName);
        reportAlert.setNeutralButton("OK", new ClientReportOkListener(this));
        reportAlert.show();
    }
}
