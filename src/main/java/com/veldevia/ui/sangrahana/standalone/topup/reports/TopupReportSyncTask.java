/*
 * Exports a topup report from the list TopupReportBuildTask also uses, but calls TopupReportWriter
 * with true and the owner's zone instead of false and null. onPreExecute raises a progress dialog,
 * and doInBackground builds the name and folder and writes the file. onPostExecute dismisses the
 * progress dialog and shows where the file went. fileName and exportDirectory carry those results
 * to the UI thread.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

public final class TopupReportSyncTask extends AsyncTask<Object, Object, Object> {
    String fileName;
    String exportDirectory;
    private ProgressDialog progressDialog;
    final TopupReportsFilterAndScreen screen;

    public TopupReportSyncTask(TopupReportsFilterAndScreen topupReportsFilterAndScreen) {
        this.screen = topupReportsFilterAndScreen;
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        String supportPrefix = String.valueOf(ReceiptPrinter.getSupportTycoon(this.screen).getDisplayName()) + "_";
        ReceiptPrinter.getInstance();
        // Support, owner and operator names plus the current milliseconds are joined by
        // underscores. Alpha, Beta, X and 123 give Alpha_Beta_Topup_recharge_by_X_123.xls before
        // sanitizeFileName.
        this.fileName = ReceiptPrinter.sanitizeFileName(supportPrefix + ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName() + "_Topup_recharge_by_" + FilterData.getOperatorName(this.screen.filterData.getOperator()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
        // For example, store path /s and report title T give /s/Reports/T/Export with a '/'
        // separator.
        this.exportDirectory = DocumentHelper.getStorePath(this.screen) + File.separator + "Reports" + File.separator + this.screen.getString(R.string.label_sub_menu_title_report_topup_recharge) + File.separator + "Export";
        ReceiptPrinter.getInstance();
        // The owner record is fetched again here for its zone, after its display name was used in
        // the file name above.
        TopupReportWriter.writeReport(this.screen, this.screen.airtelList, this.screen.filterData, this.exportDirectory, this.fileName, true, ReceiptPrinter.getOwnerTycoon(this.screen).getZone());
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle(this.screen.getTitle().toString());
        // Both values are set, because onPostExecute runs only after doInBackground returns
        // normally.
        builder.setMessage(this.screen.getString(R.string.msg_report_gen) + " " + this.exportDirectory + " with file name " + this.fileName);
        builder.setNeutralButton("OK", new TopupReportSyncClickListener(this));
        builder.show();
    }
}
