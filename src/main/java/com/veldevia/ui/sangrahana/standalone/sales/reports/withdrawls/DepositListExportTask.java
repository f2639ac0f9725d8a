/*
 * Exports the DepositesListScreen report to a spreadsheet file in the background and then shows
 * where it was saved. onPreExecute raises a progress dialog, and doInBackground fills fileName and
 * exportPath and calls WithdrawalReportWriter with the screen's items and filter. onPostExecute
 * dismisses that dialog and builds the location alert from the two fields.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DepositListExportTask extends AsyncTask<Object, Object, Object> {
    String exportPath;
    String fileName;
    private ProgressDialog progressDialog;
    final DepositesListScreen screen;

    @Override
    protected final Object doInBackground(Object... params) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        StringBuilder sb = new StringBuilder(String.valueOf(ReceiptPrinter.getSupportTycoon(this.screen).getDisplayName())).append("_");
        ReceiptPrinter.getInstance();
        // The name joins the support name, the owner name, a fixed label, the filter's name and
        // the time in millis, then sanitizes it. For example, A, B, X and 123 give
        // A_B_withdrawals_or_receipts_by_X_123.xls before sanitizing.
        this.fileName = ReceiptPrinter.sanitizeFileName(sb.append(ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName()).append("_withdrawals_or_receipts_by_").append(FilterData.getFilterName(this.screen.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.screen))).append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099930)).append(File.separator).append("Export").toString();
        // Passes false and no zone, in contrast to the filtered task's true and owner zone.
        WithdrawalReportWriter.exportReport(this.screen, this.screen.items, this.screen.filter, this.exportPath, this.fileName, false, null);
        return 0;
    }

    DepositListExportTask(DepositesListScreen screen, byte unused) {
        this(screen);
    }

    DepositListExportTask(DepositesListScreen screen) {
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
        builder.setMessage(new StringBuilder(String.valueOf(this.screen.getString(2131099905))).append(" ").append(this.exportPath).append(" with file name ").append(this.fileName).toString());
        builder.setNeutralButton("OK", new DepositListExportDialogListener(this));
        builder.show();
    }
}
