package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

// Generates the withdrawals and receipts report in the background
final class ReportGenerationTask extends AsyncTask<Object, Object, Object> {
    
    final DepositesListScreen screen;
    // Folder path of the report
    String filePath;
    // Report file name
    String fileName;
    // Progress dialog to show the report generation progress
    private ProgressDialog progressDialog;
    
    // Show progress dialog early in UI thread
    protected final void onPreExecute() {
        // This task owns the dialog, and it is dismissed only in onPostExecute.
        progressDialog = ProgressDialog.show(
                screen, "", "Please wait while generating the report...");
    }
    
    // Write report using report writer
    protected final Object doInBackground(Object... params) {
        // Build file name
        StringBuilder nameBuilder = new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(screen).getDisplayName()));
        // The name is support name, owner name, filter name and time in millis, e.g.
        // "A_B_withdrawals_or_receipts_by_X_123456789.xls" before sanitizing. The millis keep
        // repeated runs from overwriting each other.
        nameBuilder.append("_");
        nameBuilder.append(ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName()).append("_withdrawals_or_receipts_by_").append(FilterData.getFilterName(screen.filter.getFilterType()));
        nameBuilder.append("_");
        nameBuilder.append(Calendar.getInstance().getTimeInMillis());
        nameBuilder.append(".xls");
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(nameBuilder.toString());
        
        // Build folder path
        StringBuilder pathBuilder = new StringBuilder(String.valueOf(DocumentHelper.getStorePath(screen)));
        pathBuilder.append(File.separator);
        pathBuilder.append(screen.getString(R.string.app_excel_folder));
        filePath = pathBuilder.toString();
        // Generate report and save into the file
        WithdrawalReportWriter.exportReport(screen, screen.items, screen.filter, filePath, fileName, false, null);
        return 0;
    }
    
    // Dismiss progress dialog with final UI thread
    protected final void onPostExecute(Object result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // fileName was set in doInBackground, and AsyncTask makes it visible here. The folder
        // passed is the folder resource name, not filePath.
        ReceiptPrinter.getInstance().sendExcelToPrinter(screen, screen.getString(R.string.app_excel_folder), fileName);
    }
    
    ReportGenerationTask(DepositesListScreen screen) {
        this.screen = screen;
    }
    
    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    ReportGenerationTask(DepositesListScreen screen, byte unused) {
        this(screen);
    }
}
