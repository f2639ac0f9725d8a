/*
 * onPreExecute covers the work with a progress dialog, which onPostExecute dismisses before
 * posting its message. The worker step hands the screen's list and filterData to TopupReportWriter
 * with false and null, where the sync tasks pass true and the owner's zone. fileName and
 * exportDirectory are the state shared between the worker step and the UI step, and they stay null
 * until doInBackground sets them. The screen serves as context for dialogs, string resources and
 * storage paths.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * Writes the Airtel topup report (file name and export folder derived here) on a worker thread, then shows both in a
 * dialog on the screen.
 */
final class TopupReportBuildTask extends AsyncTask<Object, Object, Object> {
    final TopupReportsFilterAndScreen screen;
    /**
     * Set in doInBackground; for example, store path /s and report title T give
     * /s/Reports/T/Export with a '/' separator.
     */
    String exportDirectory;
    String fileName;
    private ProgressDialog progressDialog;

    TopupReportBuildTask(TopupReportsFilterAndScreen screen, byte unused) {
        this(screen);
    }

    /**
     * Fills fileName and exportDirectory and writes the workbook; the returned 0 is never read by onPostExecute.
     */
    @Override
    protected final Object doInBackground(Object... objArr) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        String supportPrefix = String.valueOf(ReceiptPrinter.getSupportTycoon(this.screen).getDisplayName()) + "_";
        ReceiptPrinter.getInstance();
        // Joins the support name, owner name, operator name and current milliseconds. Alpha, Beta,
        // X and 123 give Alpha_Beta_Topup_recharge_by_X_123.xls before sanitizeFileName, so builds
        // started in different milliseconds get different names.
        this.fileName = ReceiptPrinter.sanitizeFileName(supportPrefix
                + ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName() +
                "_Topup_recharge_by_" + FilterData.getOperatorName(this.screen.filterData.getOperator()) +
                "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
        this.exportDirectory = DocumentHelper.getStorePath(this.screen) + File.separator + "Reports" + File.separator +
                this.screen.getString(R.string.label_sub_menu_title_report_topup_recharge) +
                File.separator + "Export";
        TopupReportWriter.writeReport(this.screen, this.screen.airtelList, this.screen.filterData, this.exportDirectory, this.fileName, false, null);
        return 0;
    }

    private TopupReportBuildTask(TopupReportsFilterAndScreen topupReportsFilterAndScreen) {
        this.screen = topupReportsFilterAndScreen;
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Closed before the result dialog appears so the spinner does not stay over it.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle(this.screen.getTitle().toString());
        // onPostExecute runs only after doInBackground returns normally, so both values read here
        // are already set.
        builder.setMessage(this.screen.getString(R.string.msg_report_gen) + " " + this.exportDirectory + " with file name " + this.fileName);
        builder.setNeutralButton("OK", new TopupReportBuildClickListener(this));
        builder.show();
    }
}
