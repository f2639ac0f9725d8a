/*
 * Generates the category-wise orders report as an .xls file without opening it. onPreExecute shows
 * a blocking progress dialog. doInBackground computes fileName and exportDirectory, then writes
 * the activity's categories under the current filter. onPostExecute removes the progress dialog
 * and reports the location in an alert. AsyncTask runs these three steps in that order, and that
 * order is what lets onPostExecute read the two fields.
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

final class CategoryWiseOrdersExportTask extends AsyncTask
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
        // Example: with group-by label L at time 1700000000000, the name ends in
        // _orders_by_L_1700000000000.xls, so repeated exports do not collide unless they fall in
        // the same millisecond.
        fileName = ReceiptPrinter.sanitizeFileName(fileNameBuilder.append(ReceiptPrinter.getOwnerTycoon(order).getDisplayName()).append("_").append("orders_by_").append(FilterData.getFilterLabel(order.filterData.getGroupBy())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportDirectory = String.valueOf(DocumentHelper.getStorePath(order)) + File.separator + "Reports" + File.separator + order.getString(R.string.DetailedReportPath) + File.separator + "Export";
        // The false/null pair matches the export-and-open task; only the detailed task passes true
        // and a zone.
        OrderReportExporter.generateOrdersReport(order, order.categories, order.filterData, exportDirectory, fileName, false, null);
        
        return 0;
    }

    protected final void onPostExecute(Object obj)
    {
        if(progressDialog != null)
        {
            progressDialog.dismiss();
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(order);
        
        builder.setTitle(order.getTitle().toString());
        // The message reads the Exported_to string, then the directory, then " with file name "
        // and the name.
        builder.setMessage((new StringBuilder(String.valueOf(order.getString(R.string.Exported_to)))).append(" ").append(exportDirectory).append(" with ").append("file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new CategoryWiseExportOkListener(this));
        builder.show();
    }

    private CategoryWiseOrdersExportTask(CategoryWiseOrder order)
    {
        super();
        this.order = order;
    }

    CategoryWiseOrdersExportTask(CategoryWiseOrder order, byte unused)
    {
        this(order);
    }
}
