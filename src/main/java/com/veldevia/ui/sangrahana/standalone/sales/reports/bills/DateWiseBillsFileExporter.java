/*
 * Writes the DateWiseBills report to an .xls file on a background thread, opens it, then shows
 * where it was saved. onPreExecute shows a progress dialog. doInBackground fills fileName and
 * exportPath and hands the activity's bills and filter to BillsReportExporter. onPostExecute, back
 * on the UI thread, dismisses the dialog, asks DocumentHelper to open the file, then shows the
 * location with an OK button handled by DateWiseFileOkListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DateWiseBillsFileExporter extends AsyncTask
{
        final DateWiseBills activity;
        
        private ProgressDialog progressDialog;
        
        String exportPath;
        
        String fileName;
        
        private DateWiseBillsFileExporter(DateWiseBills activity)
        {
                this.activity = activity;
        }

        DateWiseBillsFileExporter(DateWiseBills activity, byte marker)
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
                // Support and owner display names, the report name and the current time in
                // milliseconds, e.g. A, B, X and 123 give A_B_bills_by_X_123.xls before
                // sanitizing.
                fileName = ReceiptPrinter.getInstance().sanitizeFileName(
                                new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName())).append("_")
                                .append(ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(activity.filter.getReportType()))
                                .append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
                // The full folder is the store path followed by Reports, the title_bills string
                // and Export.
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

                // openExcel gets the folder relative to the store, which is exportPath without its
                // store prefix, and the same fileName. It runs before the alert appears.
                DocumentHelper.openExcel(activity, "Reports" + File.separator + activity.getString(R.string.title_bills) + File.separator + "Export", fileName);

                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(activity.getTitle().toString());
                alert.setMessage(new StringBuilder(String.valueOf(activity.getString(R.string.report_dir))).append(" ")
                                .append(exportPath).append(" with file name ").append(fileName).toString());
                alert.setNeutralButton("OK", new DateWiseFileOkListener(this));
                alert.show();
        }
}
