/*
 * Exports the date-wise summary rows to an .xls file with the owner's zone included, off the UI
 * thread, then tells the user where the file went. onPreExecute shows a progress dialog.
 * doInBackground stores the file name and output directory in fields and calls
 * SummaryReportExporter with the flag set and the zone. onPostExecute dismisses the progress
 * dialog and shows an alert built from those two fields, whose OK button goes to
 * FilteredExcelExportDialogListener.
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
 * Java class for generating the excel report with the owner details
 * 
 */
final class FilteredExcelExportTask extends AsyncTask {
    String outputDirectory;
    String fileName;
    final DateWiseSummaryReport report;
    /**
     * Set by onPreExecute and dismissed in onPostExecute once the export has returned.
     */
    private ProgressDialog progressDialog;

    private FilteredExcelExportTask(final DateWiseSummaryReport report) {
        this.report = report;
    }

    /**
     * The byte argument is ignored; the call forwards to the private constructor.
     */
    FilteredExcelExportTask(final DateWiseSummaryReport report, final byte unused) {
        this(report);
    }

    @Override
    protected final Object doInBackground(final Object... arrayOfObject) {
        // The name is the support display name, the owner display name, a fixed label and the
        // epoch milliseconds, joined by underscores and then sanitized. Names A and B at 123 ms
        // give A_B_summary_report_date_wise_123.xls before sanitizing, so two files differ only by
        // the millisecond they were made in.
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
        // Store path, then Reports, the localized report title and Export. This is built the same
        // way as the folder in the two plain export tasks, so all three write to the same place.
        this.outputDirectory = new StringBuilder()
                .append(DocumentHelper.getStorePath(this.report))
                .append(File.separator).append("Reports")
                .append(File.separator)
                .append(this.report.getString(R.string.dateWiseSummaryReport))
                .append(File.separator).append("Export").toString();
        // The owner details are fetched inside the call, still on the background thread.
        // This matches the plain export except that the flag is true and the owner's details are
        // passed in.
        SummaryReportExporter.exportSummaryReport(this.report, this.report.rows, 1, this.outputDirectory, this.fileName, true,
                ReceiptPrinter.getInstance().getOwnerTycoon(this.report).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        if (this.progressDialog != null)
            this.progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this.report);
        builder.setTitle(this.report.getTitle().toString());
        builder.setMessage(new StringBuilder()
                .append(this.report.getString(R.string.reportsavedmessage))
                .append(" ")
                .append(FilteredExcelExportTask.this.outputDirectory)
                .append(" with file name ")
                .append(FilteredExcelExportTask.this.fileName).toString());
        builder.setNeutralButton("OK",
                new FilteredExcelExportDialogListener(FilteredExcelExportTask.this));
        builder.show();
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.report, "",
                "Please wait while generating the report...");
    }
}
