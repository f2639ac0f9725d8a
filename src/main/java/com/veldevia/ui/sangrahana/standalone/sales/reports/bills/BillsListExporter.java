/*
 * Generates the bills report for a BillsList screen on a background thread and then tells the user
 * where it was saved. AsyncTask calls onPreExecute on the UI thread to show a progress dialog.
 * doInBackground builds the file name and folder into the exportPath and fileName fields and hands
 * the activity's bills and filterData to BillsReportExporter. onPostExecute then runs back on the
 * UI thread, reads those two fields, closes the dialog and shows the location.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class BillsListExporter extends AsyncTask
{
        final BillsList activity;
        
        /**
         * Created in onPreExecute and dismissed in onPostExecute; it covers the screen while the
         * report is written.
         */
        private ProgressDialog progressDialog;
        
        /**
         * Set in doInBackground and read in onPostExecute, so it is meaningful only after the
         * background step has run.
         */
        String exportPath;
        
        String fileName;
        
        BillsListExporter(BillsList activity)
        {
                this.activity = activity;
        }

        BillsListExporter(BillsList activity, byte marker)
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
                // The raw name joins the support and owner tycoon display names, the report name
                // for the filter's report type and the current time in milliseconds. For example,
                // A, B, X and 123 give A_B_bills_by_X_123.xls before sanitizeFileName. The time
                // keeps repeated exports apart unless they run in the same millisecond.
                fileName = ReceiptPrinter.getInstance().sanitizeFileName(
                                new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName())).append("_")
                                .append(ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(activity.filterData.getReportType()))
                                .append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
                
                // Folder under the store path: store path S and a title_bills string T give
                // S/Reports/T/Export with the Android separator.
                exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(activity))).append(File.separator).append("Reports")
                                .append(File.separator).append(activity.getString(R.string.title_bills)).append(File.separator).append("Export").toString();
                BillsReportExporter.exportBillsReport(activity, activity.bills, activity.filterData, exportPath, fileName, false, null);

                return 0;   
        }
        
        @Override
        protected void onPostExecute(Object ignore)
        {
                if (progressDialog != null)
                {
                        progressDialog.dismiss();
                }

                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(activity.getTitle().toString());
                // The message is the report_dir string, a space, then the folder and file name
                // that doInBackground filled in.
                alert.setMessage(new StringBuilder(String.valueOf(activity.getString(R.string.report_dir))).append(" ")
                                .append(exportPath).append(" with file name ").append(fileName).toString());
                alert.setNeutralButton("OK", new EmptyDialogClickListener(this));
                alert.show();
        }
}
