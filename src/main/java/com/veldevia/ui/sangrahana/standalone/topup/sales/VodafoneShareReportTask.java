package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * Async task class to export the topup report to an Excel file and open it
 * 
 */
final class VodafoneShareReportTask extends AsyncTask<Object, Void, Object> {
    
    /**
     * Reference to containing activity.
     */
    final DatewiseVodafoneDetails activity;
    
    /**
     * File name for storing the report
     */
    String fileName;
    
    /**
     * Path of the report folder
     */
    String reportPath;
    
    /**
     * Progress dialog while the report is being generated
     */
    private ProgressDialog progressDialog;
    
    private VodafoneShareReportTask(DatewiseVodafoneDetails details) {
        super();
        this.activity = details;
    }
    
    /**
     * The byte argument is ignored, and this constructor only makes the private one reachable
     * within the package.
     */
    VodafoneShareReportTask(DatewiseVodafoneDetails details, byte b) {
        this(details);
    }
    
    /**
     * Shows the progress dialog while the report is generated
     */
    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(activity, "", "Please wait while generating the report...");
    }
    
    /**
     * Create excel file
     */
    @Override
    protected final Object doInBackground(Object... args) {
        
        // Same naming as the other export tasks, with a millisecond timestamp, as in
        // A_B_Topup_recharge_by_OP_123.xls.
        fileName = ReceiptPrinter.sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(activity).getDisplayName()
                + "_" + ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName() + "_Topup_recharge_by_"
                + FilterData.getOperatorName(activity.filterData.getFilterIndex()) + "_"
                + Calendar.getInstance().getTimeInMillis() + ".xls");
        
        // Get report folder
        reportPath = String.valueOf(DocumentHelper.getStorePath(activity)) + File.separator
                + "Reports" + File.separator + activity.getString(R.string.app_name)
                + File.separator + "Export";
        
        // Writes into store path/Reports/app name/Export, passing false and no extra value like
        // the plain export.
        TopupReportExporter.exportReportWithDate(activity, activity.rows, activity.filterData,
                activity.dateLabel, reportPath, fileName, false, null);
        
        // onPostExecute does not read this result.
        return 0;
        
    }
    
    /**
     * Opens the report and tells the user where it was saved.
     */
    @Override
    protected final void onPostExecute(Object result) {
        // Dismiss the progress dialog
        
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        
        // This must match the folder below the store path that doInBackground built, because
        // openExcel receives only this relative form together with fileName.
        String relativePath = "Reports" + File.separator
                + activity.getString(R.string.app_name) + File.separator + "Export";
        
        // The file is opened before the message dialog is built and shown.
        DocumentHelper.openExcel(activity, relativePath, fileName);
        
        // The message states the full folder path, while openExcel was given the relative one.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        builder.setMessage(activity.getString(R.string.export_success) + " " + reportPath
                + " with file name " + fileName);
        builder.setNeutralButton("OK", new VodafoneShareReportDialogListener(this));
        builder.show();
        
    }
    
}
