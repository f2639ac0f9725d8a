/*
 * Exports the profit/loss rows of a DateWiseReport screen to an .xls workbook off the UI thread
 * and asks the exporter to email it. onPreExecute shows a progress dialog. doInBackground builds a
 * file name and folder path and writes the workbook with emailing turned on. It passes the owner
 * record's getZone() value as the recipient address. onPostExecute dismisses the progress dialog
 * and shows a dialog giving the save folder and file name. The fileName and outputPath fields
 * carry values from the background step to the post-execute step.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DateWiseEmailExportTask extends AsyncTask {

    private DateWiseEmailExportTask(DateWiseReport detailedsalesreport) {
        super();
        report = detailedsalesreport;
    }

    /**
     * Package-visible entry point; the byte argument is not read and the call just delegates to
     * the private constructor.
     */
    DateWiseEmailExportTask(DateWiseReport detailedsalesreport, byte ignored) {
        this(detailedsalesreport);
    }


    protected final Object doInBackground(Object[] aobj) {
        // The name joins the support display name, the owner display name, the literal
        // _profit_loss_, the filter mode name and the current epoch milliseconds, then adds .xls.
        // The timestamp separates exports made at different moments, and sanitizeFileName is
        // applied to the finished string.
        fileName = (new StringBuilder()).append(ReceiptPrinter.getInstance().getSupportTycoon(report).getDisplayName()).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(report).getDisplayName()).append("_profit_loss_").append(FilterData.getModeName(report.filterData.getMode())).append("_").append((Calendar.getInstance()).getTimeInMillis()).append(".xls").toString();
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);
        // Produces <store path>/Reports/<folder_report_export string>/Export; the success dialog
        // shows this same string.
        outputPath = (new StringBuilder()).append(DocumentHelper.getStorePath(report)).append(File.separator).append("Reports").append(File.separator).append(report.getString(R.string.folder_report_export)).append(File.separator).append("Export").toString();
        ReceiptPrinter.getInstance();
        // With the true flag the exporter emails the saved workbook. If the zone value is null, it
        // shows a toast instead of sending.
        ProfitLossExporter.writeProfitLossWorkbook(report,
                report.rows, report.filterData, outputPath,
                fileName, true,
                ReceiptPrinter.getInstance().getOwnerTycoon(report).getZone());
        return 0;
    }

    /**
     * Runs on the UI thread after doInBackground returns; its result object is not read.
     */
    protected final void onPostExecute(Object result) {
        if (progressDialog != null)
            progressDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(report);
        builder.setTitle(report.getTitle().toString());
        // writeProfitLossWorkbook returns no status, so this message uses only the name and path
        // fields set in doInBackground.
        builder.setMessage((new StringBuilder()).append(report.getString(R.string.alert_file_saved_location)).append(" ").append(outputPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new DateWiseEmailExportTaskDismissListener(this));
        builder.show();
    }

    protected final void onPreExecute() {
        // Shown on the UI thread before doInBackground starts and kept so onPostExecute can
        // dismiss it.
        progressDialog = ProgressDialog.show(report, "", "Please wait while generating the report\u00EF\u00BF\u00BD");
    }

    /**
     * Written on the background thread and read in onPostExecute; AsyncTask runs these two steps
     * in that order.
     */
    String fileName;
    String outputPath;
    final DateWiseReport report;
    private ProgressDialog progressDialog;
}
