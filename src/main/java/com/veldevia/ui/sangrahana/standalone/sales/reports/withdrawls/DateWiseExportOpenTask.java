/*
 * Exports the DateWiseDeposites report off the UI thread and then asks DocumentHelper to open the
 * new spreadsheet. The steps run in order: a progress dialog appears in onPreExecute,
 * doInBackground builds the file name and folder and calls WithdrawalReportWriter, and
 * onPostExecute opens the file and shows an alert with its location. fileName and exportPath are
 * set on the worker thread and read on the UI thread afterwards, so both steps share the same
 * values.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DateWiseExportOpenTask extends AsyncTask<Object, Object, Object> {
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
        // The name is made of the support and owner display names, a fixed label, the filter's
        // name and the time in millis, sanitized at the end. For example, A, B, filter X and
        // millis 123 give A_B_withdrawals_or_receipts_by_X_123.xls before sanitizing.
        this.fileName = ReceiptPrinter.sanitizeFileName(sb.append(ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName()).append("_withdrawals_or_receipts_by_").append(FilterData.getFilterName(this.screen.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        this.exportPath = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(this.screen))).append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099755)).append(File.separator).append("Export").toString();
        WithdrawalReportWriter.exportReport(this.screen, this.screen.items, this.screen.filter, this.exportPath, this.fileName, false, null);
        return 0;
    }

    DateWiseExportOpenTask(DateWiseDeposites screen, byte unused) {
        this(screen);
    }

    DateWiseExportOpenTask(DateWiseDeposites screen) {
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
        // The folder is rebuilt with the same segments as exportPath but without the
        // DocumentHelper.getStorePath prefix, because openExcel takes the screen as well as this
        // relative folder and the file name.
        String folder = new StringBuilder("Reports").append(File.separator).append(this.screen.getString(2131099755)).append(File.separator).append("Export").toString();
        DocumentHelper.openExcel(this.screen, folder, this.fileName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
        builder.setTitle(this.screen.getTitle().toString());
        builder.setMessage(new StringBuilder(String.valueOf(this.screen.getString(2131099900))).append(" ").append(this.exportPath).append(" with file name ").append(this.fileName).toString());
        builder.setNeutralButton("OK", new DateWiseExportOpenDialogListener(this));
        builder.show();
    }
}
