/*
 * Exports the total sales report in the background for the all-sales reports screen, over that
 * screen's fromDate and toDate and with the owner tycoon's zone and display name. A progress
 * dialog covers the work from onPreExecute to onPostExecute. The request code passed in chooses
 * the Export, Mail or Print subfolder and comes back as the result. That result decides whether a
 * dialog shows the saved path or the printed spreadsheet is opened.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ExportTotalSalesTask extends AsyncTask
{
    private ProgressDialog progressDialog;
    final AllSalesReports reports;
    /**
     * exportDir is taken from the second call argument; fileName is set only for codes 1024 and
     * 1025 and shown in the result dialog for those codes.
     */
    private String exportDir, fileName;

    private ExportTotalSalesTask(final AllSalesReports reports) {
        super();
        this.reports = reports;
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.reports, "", "Exporting Total Sales Report Please wait...");
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        // Separate String arguments arrive as an Object[], so they are copied into a String[]:
        // element 0 is the request code as text, element 1 the base folder.
        final String[] args = java.util.Arrays.copyOf(params, params.length, String[].class);
        // The Arrays.copyOf call above throws ArrayStoreException for any non-String argument, and
        // a single argument makes this index throw.
        this.exportDir = args[1];
        // parseInt throws on non-numeric text, and an unmatched code skips every case but is still
        // returned, so onPostExecute only closes the progress dialog.
        switch (Integer.parseInt(args[0])) {
            case 1024: {
            	// For example, base folder B gives B/Reports/<report_all_sales text>/Export,
            	// joined with File.separator.
            	String exportRequestType=this.exportDir + File.separator + "Reports" + File.separator + this.reports.getString(R.string.report_all_sales) + File.separator + "Export";
          	   
                fileName = ReportExporter.exportTotalSalesReport(this.reports, 1024, exportRequestType, this.reports.fromDate, this.reports.toDate, false, ReceiptPrinter.getInstance().getOwnerTycoon(this.reports).getZone(), ReceiptPrinter.getInstance().getOwnerTycoon(this.reports).getDisplayName() + " : Total Sales Report");
                break;
            }
            case 1025: {
            	String mailDir=this.exportDir + File.separator + "Reports" + File.separator + this.reports.getString(R.string.report_all_sales) + File.separator + "Mail";
                // Only the Mail request passes true as the sixth argument to
                // exportTotalSalesReport.
                fileName = ReportExporter.exportTotalSalesReport(this.reports, 1025, mailDir, this.reports.fromDate, this.reports.toDate, true, ReceiptPrinter.getInstance().getOwnerTycoon(this.reports).getZone(), ReceiptPrinter.getInstance().getOwnerTycoon(this.reports).getDisplayName() + " : Total Sales Report");
                break;
            }
            case 1026: {
            	String printDir=this.exportDir + File.separator + "Reports" + File.separator + this.reports.getString(R.string.report_all_sales) + File.separator + "Print";
                // The exporter's returned name is dropped; onPostExecute works out the print file
                // name separately.
                ReportExporter.exportTotalSalesReport(this.reports, 1026, printDir, this.reports.fromDate, this.reports.toDate, false, ReceiptPrinter.getInstance().getOwnerTycoon(this.reports).getZone(), ReceiptPrinter.getInstance().getOwnerTycoon(this.reports).getDisplayName() + " : Total Sales Report");
                break;
            }
        }
        return Integer.parseInt(args[0]);
    }

    @Override
    protected final void onPostExecute(final Object data) {
        final Integer result = (Integer)data;
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        switch (result) {
            case 1024: {
                new AlertDialog.Builder(this.reports).setMessage(this.reports.getString(R.string.txt_sd_card_path) + "/Export/" + fileName).setNeutralButton("OK", new TotalSalesExportCancelListener2(this)).show();
                break;
            }
            case 1025: {
                new AlertDialog.Builder(this.reports).setMessage(this.reports.getString(R.string.txt_sd_card_path) + "/Mail/" + fileName).setNeutralButton("OK", new TotalSalesMailCancelListener(this)).show();
                break;
            }
            case 1026: {
                final SimpleDateFormat dateFmt = new SimpleDateFormat("dd_MM_yy");
                // Joins the support and owner display names, _Total_Sales_ and today's date as
                // dd_MM_yy, then sanitizes the result, so the file opened is located by this
                // rebuilt name.
                final String fileName = ReceiptPrinter.sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(this.reports).getDisplayName() + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(this.reports).getDisplayName() + "_Total_Sales_" + dateFmt.format(new Date(System.currentTimeMillis())) + ".xls");
                String relativePathName = "Reports" + File.separator + this.reports.getString ( R.string.report_all_sales ) + File.separator + "Print";               
           		DocumentHelper.openExcel(this.reports, relativePathName, fileName);
           		break;
            }
        }
    }
    
    // The byte argument is unused.
    ExportTotalSalesTask(final AllSalesReports reports, final byte b) {
        this(reports);
    }
}
