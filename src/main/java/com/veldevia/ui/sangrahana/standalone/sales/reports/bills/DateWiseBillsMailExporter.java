/*
 * Writes the DateWiseBills report on a background thread, with the last two arguments to
 * BillsReportExporter set to true and the owner tycoon's zone, then shows where it was saved.
 * onPreExecute shows a progress dialog. doInBackground fills fileName and exportPath.
 * onPostExecute dismisses the dialog and shows those two fields, with OK handled by
 * DateWiseMailOkListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DateWiseBillsMailExporter extends AsyncTask
{
        final DateWiseBills activity;
        
        private ProgressDialog progressDialog;
        
        String exportPath;
        
        String fileName;
        
        private DateWiseBillsMailExporter(DateWiseBills activity)
        {
                this.activity = activity;
        }

        DateWiseBillsMailExporter(DateWiseBills activity, byte marker)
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
                // E.g. display names A and B, report X and time 123 give A_B_bills_by_X_123.xls
                // before sanitizeFileName; the millisecond time separates runs.
                fileName = ReceiptPrinter.getInstance().sanitizeFileName(
                                new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName())).append("_")
                                .append(ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName()).append("_bills_by_").append(FilterData.getReportName(activity.filter.getReportType()))
                                .append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
                // Store path S and title_bills string T give S/Reports/T/Export.
                exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(activity))).append(File.separator).append("Reports")
                                .append(File.separator).append(activity.getString(R.string.title_bills)).append(File.separator).append("Export").toString();
                // The owner tycoon is fetched again here for getZone(). This call and the file
                // name above both depend on getOwnerTycoon returning an object for this activity.
                BillsReportExporter.exportBillsReport(activity, activity.bills, activity.filter, exportPath, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(activity).getZone());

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
                alert.setMessage(new StringBuilder(String.valueOf(activity.getString(R.string.report_dir))).append(" ")
                                .append(exportPath).append(" with file name ").append(fileName).toString());
                alert.setNeutralButton("OK", new DateWiseMailOkListener(this));
                alert.show();
        }
}
