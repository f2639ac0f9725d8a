/*
 * Exports the screen's items as an .xls report off the UI thread. onPreExecute shows a progress
 * dialog, and doInBackground builds the file name and folder and hands them to
 * WithdrawalReportWriter.exportReport. onPostExecute then closes the progress dialog, opens the
 * file through DocumentHelper.openExcel and reports its location in a dialog. fileName and
 * exportPath are written in doInBackground and read in onPostExecute, which AsyncTask runs
 * afterwards.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class WithdrawalsExportTask extends AsyncTask {
    String exportPath;
    String fileName;
    private ProgressDialog progressDialog;
    final DepositesListScreen screen;

    @Override
    protected final Object doInBackground(Object... objects) {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        // String.valueOf makes a null display name appear as "null" in the file name.
        String supportName = String.valueOf(ReceiptPrinter.getSupportTycoon(screen).getDisplayName());
        StringBuilder nameBuilder = new StringBuilder(supportName).append("_");
        ReceiptPrinter.getInstance();
        // The name is the support name, "_", the owner name, "_withdrawals_or_receipts_by_", the
        // filter name, "_", the current epoch milliseconds and ".xls", then sanitized. For names A
        // and B and filter F this gives A_B_withdrawals_or_receipts_by_F_<millis>.xls, so exports
        // made at different milliseconds get different names.
        fileName = ReceiptPrinter.sanitizeFileName(nameBuilder.append(ReceiptPrinter.getOwnerTycoon(screen).getDisplayName()).append("_withdrawals_or_receipts_by_").append(FilterData.getFilterName(screen.filter.getFilterType())).append("_").append(Calendar.getInstance().getTimeInMillis()).append(".xls").toString());
        exportPath = (new StringBuilder()).append(String.valueOf(DocumentHelper.getStorePath(screen))).append(File.separator).append("Reports").append(File.separator).append(screen.getString(2131099930)).append(File.separator).append("Export").toString();
        WithdrawalReportWriter.exportReport(screen, screen.items, screen.filter, exportPath, fileName, false, null);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // This relative folder must match the last three segments of exportPath, otherwise
        // openExcel looks somewhere other than where the report was written.
        String folder = (new StringBuilder()).append("Reports").append(File.separator).append(screen.getString(2131099930)).append(File.separator).append("Export").toString();
        DocumentHelper.openExcel(screen, folder, fileName);
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        builder.setMessage((new StringBuilder()).append(screen.getString(2131099905)).append(" ").append(exportPath).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ExportDismissListener(this));
        builder.show();
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Please wait while generating the report...");
    }

    WithdrawalsExportTask(DepositesListScreen screen) {
        super();
        this.screen = screen;
    }

    WithdrawalsExportTask(DepositesListScreen screen, byte unused) {
        this(screen);
    }
}
