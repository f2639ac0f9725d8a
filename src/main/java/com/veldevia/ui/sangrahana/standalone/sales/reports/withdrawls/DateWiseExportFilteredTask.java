/*
 * Writes the DateWiseDeposites report to a spreadsheet file off the UI thread, passing the owner's
 * zone to the writer. onPreExecute puts up a progress dialog. doInBackground builds a file name
 * and a folder path and gives the screen's items and filter to WithdrawalReportWriter.
 * onPostExecute removes the progress dialog and tells the user where the file went. The name and
 * path are kept in fields because they are set on the worker thread and read afterwards on the UI
 * thread.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DateWiseExportFilteredTask extends AsyncTask<Object, Object, Object> {
    String exportPath;
    String fileName;
    private ProgressDialog progressDialog;
    final DateWiseDeposites screen;

    @Override
    protected final Object doInBackground(Object... params) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        StringBuilder sb = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.screen).getDisplayName())).append("_");
        ReceiptPrinter.getInstance();
        // The name joins the support display name, the owner display name, a fixed label, the
        // filter's name and the current time in millis, then runs it through sanitizeFileName. For
        // example, names A and B, filter X and millis 123 give
        // A_B_withdrawals_or_receipts_by_X_123.xls before sanitizing.
        this.fileName = ReceiptPrinter.sanitizeFileName(sb.append(ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName()).append("_withdrawals_or_receipts_by_").append(FilterData.getFilterName(this.screen.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.screen))).append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099755)).append(File.separator).append("Export").toString();
        ReceiptPrinter.getInstance();
        // Passing true and the owner's zone is what separates this task from DateWiseExportTask,
        // which passes false and null for the same report.
        WithdrawalReportWriter.exportReport(this.screen, this.screen.items, this.screen.filter, this.exportPath, this.fileName, true, ReceiptPrinter.getOwnerTycoon(this.screen).getZone());
        return 0;
    }

    DateWiseExportFilteredTask(DateWiseDeposites screen, byte unused) {
        this(screen);
    }

    DateWiseExportFilteredTask(DateWiseDeposites screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.screen, "", "Please wait while generating the report...");
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle(this.screen.getTitle().toString());
        builder.setMessage(new StringBuilder(String.valueOf(this.screen.getString(2131099900))).append(" ").append(this.exportPath).append(" with file name ").append(this.fileName).toString());
        builder.setNeutralButton("OK", new DateWiseExportFilteredDialogListener(this));
        builder.show();
    }
}
