/*
 * Writes the ClientWiseBills report to an .xls file on a background thread, opens it, then shows
 * where it was saved. onPreExecute shows a progress dialog. doInBackground fills fileName and
 * exportPath and passes the activity's bills and filter to BillsReportExporter. onPostExecute
 * dismisses the dialog, asks DocumentHelper to open the file and shows an alert whose OK button
 * goes to ClientWiseExportOkListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ClientWiseBillsExporter extends AsyncTask
{
		final ClientWiseBills activity;
        
        private ProgressDialog progressDialog;
        
        String exportPath;
        
        String fileName;
        
        private ClientWiseBillsExporter(ClientWiseBills activity)
        {
                this.activity = activity;
        }

        ClientWiseBillsExporter(ClientWiseBills activity, byte marker)
        {
                this(activity);
        }

        @Override
        protected void onPreExecute()
        {
                progressDialog = ProgressDialog.show(activity, "", "Please wait while generating the report...");
        }

        @Override
        protected Object doInBackground(final Object... args)
        {
                // The time in milliseconds makes each run name a new file, e.g. names A and B,
                // report X and time 123 give A_B_bills_by_X_123.xls before sanitizing.
                fileName = ReceiptPrinter.getInstance().sanitizeFileName(
                                new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName())).append("_")
                                .append(ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(activity.filter.getReportType()))
                                .append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
                // Same folder as the one handed to openExcel below, but prefixed with the store
                // path.
                exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(activity))).append(File.separator).append("Reports")
                                .append(File.separator).append(activity.getString(R.string.title_bills)).append(File.separator).append("Export").toString();
                BillsReportExporter.exportBillsReport(activity, activity.bills, activity.filter, exportPath, fileName, false, null);
                return 0;   
        }
        
        @Override
        protected void onPostExecute(Object ignore)
        {
                if (progressDialog != null)
                {
                        progressDialog.dismiss();
                }
                
                // openExcel gets the path relative to the store, Reports/<title_bills>/Export,
                // which matches exportPath without its store prefix. It runs before the alert is
                // built.
                DocumentHelper.openExcel(activity, "Reports" + File.separator + activity.getString(R.string.title_bills) + File.separator + "Export", fileName);

                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(activity.getTitle().toString());
                alert.setMessage(new StringBuilder(String.valueOf(activity.getString(R.string.report_dir))).append(" ")
                                .append(exportPath).append(" with file name ").append(fileName).toString());
                alert.setNeutralButton("OK", new ClientWiseExportOkListener(this));
                alert.show();
        }
}
