/*
 * Exports the category-wise orders report to a spreadsheet and then opens it. A progress dialog
 * covers the background step. doInBackground derives a timestamped file name and the export
 * directory, then writes the activity's categories through OrderReportExporter. On the UI thread,
 * onPostExecute dismisses the progress dialog, asks DocumentHelper to open the new file in a
 * spreadsheet viewer, and shows an alert with the full path. The fileName set in the background is
 * what both the open call and the message use.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class CategoryWiseOrdersExportAndOpenTask extends AsyncTask
{
    private ProgressDialog progressDialog;
    
    final CategoryWiseOrder order;
    String fileName;
    String exportDirectory;

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(order, "", "Please wait while generating the report...");
    }

    protected final Object doInBackground(Object aobj[])
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        StringBuilder fileNameBuilder = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(order).getDisplayName())).append("_");
        ReceiptPrinter.getInstance();
        // The name is support display name, owner display name, "orders_by_", the group-by label
        // and the current milliseconds, joined by underscores with .xls appended, then passed
        // through sanitizeFileName.
        fileName = ReceiptPrinter.sanitizeFileName(fileNameBuilder.append(ReceiptPrinter.getOwnerTycoon(order).getDisplayName()).append("_").append("orders_by_").append(FilterData.getFilterLabel(order.filterData.getGroupBy())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportDirectory = String.valueOf(DocumentHelper.getStorePath(order)) + File.separator + "Reports" + File.separator + order.getString(R.string.DetailedReportPath) + File.separator + "Export";
        
        // Passes false and null here, where the detailed export passes true and the owner's zone.
        OrderReportExporter.generateOrdersReport(order, order.categories, order.filterData, exportDirectory, fileName, false, null);
        
        return 0;
    }

    protected final void onPostExecute(Object obj)
    {
        if(progressDialog != null)
        {
            progressDialog.dismiss();
        }
        
        // This path leaves out the store-path prefix that exportDirectory starts with, and only
        // the relative form goes to openExcel.
        String s = "Reports" + File.separator + order.getString(R.string.DetailedReportPath) + File.separator + "Export";
        
        // The open request comes before the alert, so the alert is built after the viewer has been
        // asked to launch.
        DocumentHelper.openExcel(order, s, fileName);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(order);
        
        builder.setTitle(order.getTitle().toString());
        builder.setMessage((new StringBuilder(String.valueOf(order.getString(R.string.Exported_to)))).append(" ").append(exportDirectory).append(" with ").append("file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new CategoryWiseExportOpenOkListener(this));
        builder.show();
    }

    private CategoryWiseOrdersExportAndOpenTask(CategoryWiseOrder order)
    {
        super();
        this.order = order;
    }

    CategoryWiseOrdersExportAndOpenTask(CategoryWiseOrder order, byte unused)
    {
        this(order);
    }
}
