/*
 * Runs one All Sales report job off the UI thread, then reports the result on the UI thread. The
 * params carry an operation code as a decimal string and a base directory. doInBackground asks
 * ReportExporter to write the report into Reports/<all_sales>/Export, Mail or Print under that
 * directory, keeps the returned file name, and returns the code. onPostExecute closes the progress
 * dialog that onPreExecute opened. It then either shows where the file was saved or, for the print
 * code, opens an Excel file through DocumentHelper.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

final class AllSalesReportTask extends AsyncTask {
    /**
     * fileName is assigned only by the 1024 and 1025 branches. onPostExecute reads it for those
     * same codes, after doInBackground has finished.
     */
    private String baseDir, fileName;
    private ProgressDialog progressDialog;

    final SalesOrderAndFilterScreen screen;

    private AllSalesReportTask(SalesOrderAndFilterScreen screen)
    {
        super();
        this.screen = screen;
    }

    /**
     * The byte argument only selects this package-visible constructor and is ignored.
     */
    AllSalesReportTask(SalesOrderAndFilterScreen screen, byte unused)
    {
        this(screen);
    }

    protected final Object doInBackground(Object params[])
    {
        // Copying into String[] throws ArrayStoreException if any param is not a String. At least
        // two params are needed: index 0 is the numeric code and index 1 is the base directory.
        String as[] = java.util.Arrays.copyOf(params, params.length, String[].class);
        baseDir = as[1];
        // The codes are the same request codes ExportMenuItemListener uses: 1024 for Export XLS,
        // 1025 for Mail XLS and 1026 for View XLS. The three branches differ only in subfolder,
        // boolean flag and report title.
        switch(Integer.parseInt(as[0]))
        {
            case 1024:
            {
                // With base directory B and all_sales text S, this gives B/Reports/S/Export, using
                // the platform separator.
                String exportDir = (new StringBuilder(String.valueOf(baseDir))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.all_sales)).append(File.separator).append("Export").toString();
                SalesOrderAndFilterScreen salesorderandfilterscreen = screen;
                long l = screen.selectedFromDate;
                long l1 = screen.selectedToDate;
                ReceiptPrinter.getInstance();
                // The owner's zone and display name both come from ReceiptPrinter. The display
                // name becomes the start of the report title.
                String s = ReceiptPrinter.getOwnerTycoon(screen).getZone();
                ReceiptPrinter.getInstance();

                // The boolean argument passed to exportReport is true only in the mail branch; it
                // is false for export and print.
                fileName = ReportExporter.exportReport(salesorderandfilterscreen, 1024, exportDir, l, l1, false, s,
                        (new StringBuilder(String.valueOf(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName()))).append(" : All Sale Items Report").toString());
                break;
            }
            case 1025:
            {
                String mailDir = (new StringBuilder(String.valueOf(baseDir))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.all_sales)).append(File.separator).append("Mail").toString();
                SalesOrderAndFilterScreen salesorderandfilterscreen1 = screen;
                long l2 = screen.selectedFromDate;
                long l3 = screen.selectedToDate;
                ReceiptPrinter.getInstance();
                String s1 = ReceiptPrinter.getOwnerTycoon(screen).getZone();
                ReceiptPrinter.getInstance();

                fileName = ReportExporter.exportReport(salesorderandfilterscreen1, 1025, mailDir, l2, l3, true, s1,
                        (new StringBuilder(String.valueOf(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName()))).append(" : All Sale Items Report").toString());
                break;
            }
            case 1026:
            {
                String printDir = (new StringBuilder(String.valueOf(baseDir))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(R.string.all_sales)).append(File.separator).append("Print").toString();
                SalesOrderAndFilterScreen salesorderandfilterscreen2 = screen;
                long l4 = screen.selectedFromDate;
                long l5 = screen.selectedToDate;
                ReceiptPrinter.getInstance();
                String s2 = ReceiptPrinter.getOwnerTycoon(screen).getZone();
                ReceiptPrinter.getInstance();

                // The returned name is dropped here, so fileName stays unset for 1026.
                // onPostExecute builds its own file name instead.
                ReportExporter.exportReport(salesorderandfilterscreen2, 1026, printDir, l4, l5, false, s2,
                        (new StringBuilder(String.valueOf(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName()))).append(" : All Sales Report").toString());
                break;
            }
            default:
            {
                break;
            }
        }
        // The code is parsed again and returned boxed. An unknown code writes nothing, and
        // onPostExecute then only closes the progress dialog.
        return Integer.parseInt(as[0]);
    }

    protected final void onPostExecute(Object result)
    {
        Integer integer = (Integer)result;
        // progressDialog is set in onPreExecute; the null check covers a task whose pre-step did
        // not run.
        if(progressDialog != null)
            progressDialog.dismiss();
        switch(integer.intValue())
        {
        default:
            break;

        case 1024:
        {
            android.app.AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            // The message is the saved-at string followed by
            // /Reports/<all_sales>/Export/<fileName>, always with a literal slash.
            builder.setMessage((new StringBuilder(String.valueOf(screen.getString(R.string.the_file_has_been_saved_at_sd_card)))).append("/Reports/").append(screen.getString(R.string.all_sales)).append("/Export/").append(fileName).toString());
            builder.setNeutralButton("OK", new AllSalesExportCancelListener(this));
            builder.show();
            break;
        }

        case 1025:
        {
            android.app.AlertDialog.Builder builder1 = new AlertDialog.Builder(screen);
            builder1.setMessage((new StringBuilder(String.valueOf(screen.getString(R.string.the_file_has_been_saved_at_sd_card)))).append("/Reports/").append(screen.getString(R.string.all_sales)).append("/Mail/").append(fileName).toString());
            builder1.setNeutralButton("OK", new AllSalesMailCancelListener(this));
            builder1.show();
            break;
        }

        case 1026:
        {
            // The name is built as <support display name>_<owner display
            // name>_All_Sale_Items_<day_month_year, two digits each>.xls and then passed through
            // ReceiptPrinter.sanitizeFileName.
            SimpleDateFormat simpledateformat2 = new SimpleDateFormat("dd_MM_yy");
            StringBuilder stringbuilder2 = new StringBuilder();
            ReceiptPrinter.getInstance();
            ReceiptPrinter.getInstance();
            stringbuilder2.append(ReceiptPrinter.getSupportTycoon(screen).getDisplayName());
            ReceiptPrinter.getInstance();
            String s2 = stringbuilder2.append("_")
                    .append(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName()).append("_All_Sale_Items_").append(simpledateformat2.format(new Date(System.currentTimeMillis()))).append(".xls").toString();
            s2 = ReceiptPrinter.sanitizeFileName(s2);
            // This directory is relative, starting at Reports with no base directory.
            // DocumentHelper resolves it.
            String s3 = (new StringBuilder("Reports")).append(File.separator).append(screen.getString(R.string.all_sales)).append(File.separator).append("Print").toString();
            DocumentHelper.openExcel(screen, s3, s2);
            break;
        }
        }
    }

    protected final void onPreExecute()
    {
        // The dialog has an empty title. It shows on the UI thread before doInBackground starts.
        progressDialog = ProgressDialog.show(screen, "", "Exporting All Sale Items Report Please wait...");
    }
}
