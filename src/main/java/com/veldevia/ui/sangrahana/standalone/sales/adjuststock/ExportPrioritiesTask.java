/*
 * Exports the screen's commodity list as a spreadsheet on a background thread, then tells the user
 * or opens the file. execute takes two strings: an operation code and a target folder.
 * doInBackground builds the file name, calls ReportExporter.exportReport and returns the code.
 * onPostExecute uses that code to choose between a message dialog and opening the file. fileName
 * and folder are fields, so both steps share them.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class ExportPrioritiesTask extends AsyncTask<String, Object, Object> {
    final PriorityPositionTableEditScreen screen;
    private ProgressDialog progressDialog;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs these two steps in that
     * order.
     */
    String fileName;
    String folder;
    
    private ExportPrioritiesTask(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    ExportPrioritiesTask(final PriorityPositionTableEditScreen screen, final byte ignored) {
        this(screen);
    }
    
    
    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen,
                "", "Exporting priorities please wait...");
    }
    
    
    @Override
    protected final Object doInBackground(final String... params) {
        final int operation = Integer.parseInt(params[0]);
        
        // Formats the current date with the dd MMM yy pattern; only the 1025 export passes it on.
        final SimpleDateFormat smsDateFormatter = new SimpleDateFormat("dd MMM yy");
        final long millis = Calendar.getInstance().getTimeInMillis();
        final String dateString = smsDateFormatter.format(new Date(millis));
        
        folder = params[1];
        
        // With no category the name is fixed. Otherwise it is the category name plus
        // "_Priority.xls", passed through sanitizeFileName.
        if (screen.categoryId == null) {
            fileName = "All_Priority.xls";
        } else {
            fileName = ReceiptPrinter.getInstance()
                    .getCategoryName(screen, screen.categoryId) + "_"
                    + "Priority.xls";
            fileName = ReceiptPrinter.getInstance().sanitizeFileName(
                    fileName);
        }
        
        // 1024 and 1026 export with identical arguments and no header fields. 1025 also passes
        // true together with the owner's zone, a "Priority Report" title and the date string. Any
        // other code writes nothing but still returns its number.
        switch (operation) {
            case 1024:
                ReportExporter.exportReport(screen,
                        screen.items, fileName, folder,
                        false, null, null, null);
                break;
            case 1025:
                ReportExporter.exportReport(screen,
                        screen.items, fileName, folder, true,
                        ReceiptPrinter.getInstance().getOwnerTycoon(screen)
                                .getZone(), "Priority Report", dateString);
                break;
            case 1026:
                ReportExporter.exportReport(screen,
                        screen.items, fileName, folder,
                        false, null, null, null);
                break;
            default:
                break;
        }
        
        // The code is parsed again from params[0] and returned; onPostExecute casts it back to
        // Integer.
        return Integer.parseInt(params[0]);
    }
    
    
    @Override
    protected final void onPostExecute(final Object result) {
        
        final int operation = (Integer) result;
        
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        final AlertDialog.Builder builder;
        // 1024 and 1025 share the dialog that names the folder and file. 1026 opens the file
        // through DocumentHelper.openExcel with an empty first argument and the file name.
        switch (operation) {
            case 1024:
            case 1025:
                builder = new AlertDialog.Builder(screen);
                builder.setMessage(screen.getString(R.string.functionality_file_created) + " " + folder + " as " + fileName);
                builder.setNeutralButton("OK", new ExportResultDialogListener(this));
                builder.show();
                break;
            case 1026:
                DocumentHelper.openExcel(screen, "", fileName);
                break;
            default:
                break;
        }
    }
}
