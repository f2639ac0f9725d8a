/*
 * Writes the client's transactions to a report file off the main thread behind a progress dialog,
 * then reports the outcome. It is run with two String arguments: a request code (1024, 1025 or
 * 1026) and a base directory. The code picks an Export, Mail or Print subfolder and the options
 * passed to ReportExporter. onPostExecute receives the same code, rebuilds the expected file name,
 * and either says where the file went or opens it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class ExportTask extends AsyncTask {

    final ClientSalesTransactionListScreen screen;

    private String basePath;
    private ProgressDialog progressDialog;
    /**
     * Set in doInBackground only for the three known codes; for any other code it stays null.
     */
    private String outputPath = null;

    ExportTask(ClientSalesTransactionListScreen parent) {
        this.screen = parent;
    }

    ExportTask(ClientSalesTransactionListScreen parent, byte b) {
        this(parent);
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        // Created on the UI thread before the background work starts, and dismissed in
        // onPostExecute.
        progressDialog = ProgressDialog.show(this.screen, "", "Exporting Pending bills please wait...");
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object... params) {
        // Copies the varargs into a String array; a non-String argument makes the copy throw
        // ArrayStoreException, and fewer than two arguments make the next line throw.
        String[] strArr = java.util.Arrays.copyOf(params, params.length, String[].class);
        basePath = strArr[1];
        // For example, arguments "1025" and base path B give B, "Reports", the string resource
        // text and "Mail" joined by File.separator. A non-numeric code throws
        // NumberFormatException; an unknown number skips the export but is still returned.
        switch (Integer.parseInt(strArr[0])) {
            case 1024:
                outputPath = new StringBuilder(String.valueOf(basePath)).append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099954)).append(File.separator).append("Export").toString();
                ReportExporter.exportReport(this.screen, this.screen.transactions, 1024, this.outputPath, this.screen.tycoonName, false, null, null, null);
                break;
            case 1025:
                outputPath = new StringBuilder(String.valueOf(basePath)).append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099954)).append(File.separator).append("Mail").toString();
                ReceiptPrinter.getInstance();
                // Only the mail export passes true and fills the three trailing arguments: the
                // owner tycoon's zone, and "Pending Bills - " plus the client name for the two
                // text values.
                ReportExporter.exportReport(this.screen, this.screen.transactions, 1025, this.outputPath, this.screen.tycoonName, true, ReceiptPrinter.getOwnerTycoon(this.screen).getZone(), "Pending Bills - " + this.screen.tycoonName, "Pending Bills   - " + this.screen.tycoonName);
                break;
            case 1026:
                outputPath = new StringBuilder(String.valueOf(basePath)).append(File.separator).append("Reports").append(File.separator).append(this.screen.getString(2131099954)).append(File.separator).append("Print").toString();
                ReportExporter.exportReport(this.screen, this.screen.transactions, 1026, this.outputPath, this.screen.tycoonName, false, null, null, null);
                break;
        }
        // The code is parsed again and returned boxed so that onPostExecute can branch on it.
        return Integer.parseInt(strArr[0]);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        // The cast matches doInBackground, which returns an Integer on every path that completes.
        Integer num = (Integer) result;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ReceiptPrinter.getInstance();
        ReceiptPrinter.getInstance();
        // The file name is rebuilt here, not returned by ReportExporter: the owner's display name,
        // "_", a stored setting, "_transactions_", the client name and ".xls", then passed through
        // sanitizeFileName.
        StringBuilder append = new StringBuilder(String.valueOf(ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName())).append("_");
        ReceiptPrinter.getInstance();
        String sanitizeFileName = ReceiptPrinter.sanitizeFileName(append.append(ReceiptPrinter.getSetting(this.screen, 16640)).append("_transactions_").append(this.screen.tycoonName).append(".xls").toString());
        switch (num) {
            case 1024:
            // Export and mail share one message dialog that names the output folder and the file
            // name.
            case 1025:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
                builder.setMessage(new StringBuilder().append("File Exported Sucessfully to ").append(this.outputPath).append(" with file name ").append(sanitizeFileName).toString());
                builder.setNeutralButton("Ok", new ExportDoneDialogListener2(this));
                builder.show();
                return;
            case 1026:
                // The print case opens the spreadsheet by a path that starts at "Reports" and
                // leaves out the base path used during export.
                DocumentHelper.openExcel(this.screen, new StringBuilder("Reports").append(File.separator).append(this.screen.getString(2131099954)).append(File.separator).append("Print").toString(), sanitizeFileName);
                return;
            default:
                return;
        }
    }
}
