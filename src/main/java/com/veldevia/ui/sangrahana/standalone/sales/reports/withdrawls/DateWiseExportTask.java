/*
 * Exports the DateWiseDeposites report to a spreadsheet file on a background thread and shows a
 * message with its location when done. onPreExecute shows a progress dialog, and doInBackground
 * composes the file name and folder and passes the screen's items and filter to
 * WithdrawalReportWriter. onPostExecute closes the progress dialog and builds an alert from the
 * stored path and name. The file is not opened here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DateWiseExportTask extends AsyncTask<Object, Object, Object> {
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
        // The file name is built from the support name, the owner name, a fixed label, the
        // filter's name and the millis clock, then sanitized. For example, A, B, X and 123 give
        // A_B_withdrawals_or_receipts_by_X_123.xls before sanitizing.
        this.fileName = ReceiptPrinter.sanitizeFileName(sb.append(ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName()).append("_withdrawals_or_receipts_by_").append(FilterData.getFilterName(this.screen.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.screen))).append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099755)).append(File.separator).append("Export").toString();
        // Passes false and no zone, whereas the filtered task passes true and the owner's zone.
        WithdrawalReportWriter.exportReport(this.screen, this.screen.items, this.screen.filter, this.exportPath, this.fileName, false, null);
        return 0;
    }

    DateWiseExportTask(DateWiseDeposites screen, byte unused) {
        this(screen);
    }

    DateWiseExportTask(DateWiseDeposites screen) {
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
        builder.setNeutralButton("OK", new DateWiseExportDialogListener(this));
        builder.show();
    }
}
