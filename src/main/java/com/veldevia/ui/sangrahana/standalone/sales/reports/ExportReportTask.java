/*
 * Exports a sales report to an XLS file off the main thread while a progress dialog is shown, then
 * tells the user the result. execute takes two strings: the request code as text and a base folder
 * path. doInBackground picks the Export, Mail or Print subfolder from the code, then calls
 * ReportExporter with the report screen's fromDate and toDate, the owner's zone and a title, and
 * returns the code. onPostExecute runs on the main thread, dismisses the progress dialog, and
 * either shows the saved file path or opens the viewed file through DocumentHelper.openExcel.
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

final class ExportReportTask extends AsyncTask<String, Void, Integer> {
    final AllSalesReports reports;
    /**
     * Shown before the background work starts and dismissed once it ends.
     */
    private ProgressDialog progressDialog;
    /**
     * Written by doInBackground and read by onPostExecute. AsyncTask runs these in order, so the
     * post step sees the values. fileName stays null for the view code 1026, whose name is built
     * again after the export.
     */
    private String basePath, fileName;

    private ExportReportTask(AllSalesReports reports) {
        this.reports = reports;
    }

    ExportReportTask(AllSalesReports reports, byte unused) {
        this(reports);
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(reports, "",
                "Exporting " + reports.getString(R.string.caption_transfers) + " Report Please wait...");
    }

    @Override
    protected final Integer doInBackground(String... params) {
        // params[1] is the base folder. Each report goes under basePath/Reports/<activations
        // caption>/ followed by Export, Mail or Print.
        basePath = params[1];
        // params[0] is the request code: 1024 export, 1025 mail, 1026 view
        switch (Integer.parseInt(params[0])) {
            case 1024:
                // For code 1024 the file name returned by the exporter is kept for the result
                // dialog. The boolean passed is false here and true only for the mail code 1025.
                fileName = ReportExporter.exportReport(reports, 1024, basePath + File.separator + "Reports"
                        + File.separator + reports.getString(R.string.caption_activations) + File.separator + "Export",
                        reports.fromDate, reports.toDate, false, ReceiptPrinter.getInstance().getOwnerTycoon(reports).getZone(),
                        ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName() + " : " + reports.getString(R.string.caption_transfers)
                                + " Report");
                break;
            case 1025:
                fileName = ReportExporter.exportReport(reports, 1025, basePath + File.separator + "Reports"
                        + File.separator + reports.getString(R.string.caption_activations) + File.separator + "Mail",
                        reports.fromDate, reports.toDate, true, ReceiptPrinter.getInstance().getOwnerTycoon(reports).getZone(),
                        ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName() + " : " + reports.getString(R.string.caption_transfers)
                                + " Report");
                break;
            case 1026:
                // The view case keeps no return value. onPostExecute rebuilds the name from the
                // support and owner display names and the current date.
                ReportExporter.exportReport(reports, 1026, basePath + File.separator + "Reports"
                        + File.separator + reports.getString(R.string.caption_activations) + File.separator + "Print",
                        reports.fromDate, reports.toDate, false, ReceiptPrinter.getInstance().getOwnerTycoon(reports).getZone(),
                        ReceiptPrinter.getInstance().getOwnerTycoon(reports).getDisplayName() + " : " + reports.getString(R.string.caption_transfers)
                                + " Report");
                break;
        }

        // Returning the parsed code hands it to onPostExecute. A code other than 1024, 1025 or
        // 1026 exports nothing and shows no dialog, and a non-numeric params[0] throws
        // NumberFormatException in the background.
        return Integer.parseInt(params[0]);
    }

    @Override
    protected final void onPostExecute(Integer result) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        switch (result) {
            case 1024:
                AlertDialog.Builder dialog = new AlertDialog.Builder(reports);
                // This only reports where the file is, by the name the exporter wrote. OK closes the
                // dialog and does nothing else.
                dialog.setMessage(reports.getString(R.string.config_sd_card) + "/Export/" + fileName);
                dialog.setNeutralButton("OK", new ExportDoneDialogListener(this));
                dialog.show();
                break;
            case 1025:
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(reports);
                dialog1.setMessage(reports.getString(R.string.config_sd_card) + "/Mail/" + fileName);
                dialog1.setNeutralButton("OK", new MailDoneDialogListener(this));
                dialog1.show();
                break;
            case 1026:
                // dd_MM_yy gives three two-digit pairs joined by underscores, so the name ends in
                // _Activations_DD_MM_YY.xls before sanitizing.
                SimpleDateFormat sdfvm = new SimpleDateFormat("dd_MM_yy");
                ReceiptPrinter.getInstance();
                String viewFileName = ReceiptPrinter.sanitizeFileName("" + ReceiptPrinter.getSupportTycoon(reports).getDisplayName() + "_"
                        + ReceiptPrinter.getOwnerTycoon(reports).getDisplayName() + "_Activations_" + sdfvm.format(new Date(System.currentTimeMillis())) + ".xls");
                // The folder is given without basePath and names the Print folder that the 1026
                // export wrote to. openExcel receives it apart from the file name.
                String viewfilePath = "Reports" + File.separator + reports.getString(R.string.caption_activations) + File.separator + "Print";

                DocumentHelper.openExcel(reports, viewfilePath, viewFileName);
                break;
        }
    }
}
