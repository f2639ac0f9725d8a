/*
 * Exports one topup report from the screen list that TopupReportShareDataTask and
 * TopupReportSyncDataTask also use. onPreExecute shows a progress dialog, and doInBackground
 * builds the file name and folder and calls TopupReportWriter. onPostExecute then replaces the
 * progress dialog with a message naming both. fileName and exportDirectory carry these results
 * from the worker thread to the UI thread.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

public final class TopupReportDataTask extends AsyncTask<Object, Object, Object> {
    String fileName;
    String exportDirectory;
    private ProgressDialog progressDialog;
    final TopupReportsFilterAndScreen screen;

    public TopupReportDataTask(TopupReportsFilterAndScreen topupReportsFilterAndScreen) {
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
        // underscores, then passed to sanitizeFileName. For example, Alpha, Beta, X and 123 give
        // Alpha_Beta_Topup_recharge_by_X_123.xls before sanitizing.
        this.fileName = ReceiptPrinter.sanitizeFileName(supportPrefix + ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName() + "_Topup_recharge_by_" + FilterData.getOperatorName(this.screen.filterData.getOperator()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls");
        this.exportDirectory = DocumentHelper.getStorePath(this.screen) + File.separator + "Reports" + File.separator + this.screen.getString(R.string.label_sub_menu_title_report_topup_recharge) + File.separator + "Export";
        // Passes false and null here; the sync tasks pass true and the owner's zone instead.
        TopupReportWriter.writeReport(this.screen, this.screen.docomoList, this.screen.filterData, this.exportDirectory, this.fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle(this.screen.getTitle().toString());
        // Both fields are set by now, because onPostExecute runs only after doInBackground returns
        // normally.
        builder.setMessage(this.screen.getString(R.string.msg_report_gen) + " " + this.exportDirectory + " with file name " + this.fileName);
        builder.setNeutralButton("OK", new TopupReportDataClickListener(this));
        builder.show();
    }
}
