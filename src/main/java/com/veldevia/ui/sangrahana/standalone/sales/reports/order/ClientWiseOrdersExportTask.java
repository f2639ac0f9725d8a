/*
 * Exports the client-wise orders list to an .xls file in the background. The progress dialog is
 * shown before the background step and dismissed after it. doInBackground sets fileName and
 * exportDirectory, then writes orders.orders under the activity's filter through
 * OrderReportExporter. onPostExecute shows an alert naming the directory and file; it does not
 * open the file. The two fields are written on the worker thread and read afterwards on the UI
 * thread.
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

final class ClientWiseOrdersExportTask extends AsyncTask
{
    private ProgressDialog progressDialog;
    
    final ClientWiseOrders orders;
    String fileName;

    String exportDirectory;

    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(orders, "", "Please wait while generating the report...");
    }

    protected final Object doInBackground(Object aobj[])
    {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        StringBuilder fileNameBuilder = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(orders).getDisplayName())).append("_");
        ReceiptPrinter.getInstance();
        // Built as support name, owner name, "orders_by_", the group-by label and the current
        // milliseconds, joined with underscores and ending in .xls; sanitizeFileName then cleans
        // the whole string.
        fileName = ReceiptPrinter.sanitizeFileName(fileNameBuilder.append(ReceiptPrinter.getOwnerTycoon(orders).getDisplayName()).append("_").append("orders_by_").append(FilterData.getFilterLabel(orders.filterData.getGroupBy())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportDirectory = String.valueOf(DocumentHelper.getStorePath(orders)) + File.separator + "Reports" + File.separator + orders.getString(R.string.DetailedReportPath) + File.separator + "Export";
        
        // The report source here is the activity's orders list rather than a category list, and
        // false and null are passed like the other plain exports.
        OrderReportExporter.generateOrdersReport(orders, orders.orders, orders.filterData, exportDirectory, fileName, false, null);
        
        return 0;
    }

    protected final void onPostExecute(Object obj)
    {
        if(progressDialog != null)
        {
            progressDialog.dismiss();
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(orders);
        
        builder.setTitle(orders.getTitle().toString());
        builder.setMessage((new StringBuilder(String.valueOf(orders.getString(R.string.Exported_to)))).append(" ").append(exportDirectory).append(" with ").append("file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ClientWiseExportOkListener(this));
        builder.show();
    }

    private ClientWiseOrdersExportTask(ClientWiseOrders orders)
    {
        super();
        this.orders = orders;
    }

    ClientWiseOrdersExportTask(ClientWiseOrders orders, byte unused)
    {
        this(orders);
    }
}
