/*
 * Exports the date-wise summary rows to an .xls file in the background, then opens the file and
 * reports where it was saved. The steps run in AsyncTask order. onPreExecute shows a progress
 * dialog. doInBackground fills the fileName and outputDirectory fields and calls
 * SummaryReportExporter. onPostExecute dismisses the progress dialog, asks DocumentHelper to open
 * the new file and shows an alert naming its directory and name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * Java class for exporting and saving task
 * 
 */

final class ExportAndSaveTask extends AsyncTask {
    String outputDirectory;
    String fileName;
    final DateWiseSummaryReport report;
    /**
     * Held from onPreExecute so that onPostExecute can dismiss it.
     */
    private ProgressDialog progressDialog;

    private ExportAndSaveTask(final DateWiseSummaryReport report) {
        this.report = report;
    }

    /**
     * The byte argument is ignored; the call forwards to the private constructor.
     */
    ExportAndSaveTask(final DateWiseSummaryReport report, final byte unused) {
        this(report);
    }

    @Override
    protected final Object doInBackground(final Object... arrayOfObject) {
        // The name is the support and owner display names, a fixed label and the current epoch
        // milliseconds, joined by underscores and passed through sanitizeFileName. For names A and
        // B at 123 ms it starts as A_B_summary_report_date_wise_123.xls.
        this.fileName = ReceiptPrinter.getInstance()
                .sanitizeFileName(
                        new StringBuilder().append(
                                ReceiptPrinter.getInstance()
                                        .getSupportTycoon(this.report).getDisplayName())
                                .append("_")
                                .append(
                                        ReceiptPrinter.getInstance()
                                                .getOwnerTycoon(this.report)
                                                .getDisplayName()).append("_")
                                .append("summary_report_date_wise").append("_")
                                .append(Calendar.getInstance().getTimeInMillis())
                                .append(".xls").toString());
        // Store path, then Reports, the localized report title and Export, each joined with
        // File.separator.
        this.outputDirectory = new StringBuilder()
                .append(DocumentHelper.getStorePath(this.report))
                .append(File.separator).append("Reports")
                .append(File.separator)
                .append(this.report.getString(R.string.dateWiseSummaryReport))
                .append(File.separator).append("Export").toString();
        SummaryReportExporter.exportSummaryReport(this.report,
                this.report.rows, 1, this.outputDirectory,
                this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        if (this.progressDialog != null)
            this.progressDialog.dismiss();
        // This is the same folder as outputDirectory but without the store-path prefix, which is
        // the form openExcel receives here together with the bare file name.
        String exportFolder = new StringBuilder()
                .append("Reports")
                .append(File.separator)
                .append(this.report
                        .getString(R.string.dateWiseSummaryReport))
                .append(File.separator).append("Export").toString();
        DocumentHelper.openExcel(this.report, exportFolder,
                this.fileName);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this.report);
        builder.setTitle(this.report.getTitle().toString());
        builder.setMessage(new StringBuilder()
                .append(this.report.getString(R.string.reportsavedmessage))
                .append(" ")
                .append(ExportAndSaveTask.this.outputDirectory)
                .append(" with file name ")
                .append(ExportAndSaveTask.this.fileName).toString());
        builder.setNeutralButton("OK",
                new ExportAndSaveDialogListener(ExportAndSaveTask.this));
        builder.show();
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.report, "",
                "Please wait while generating the report...");
    }
}
