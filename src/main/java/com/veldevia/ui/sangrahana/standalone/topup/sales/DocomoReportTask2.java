package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

/**
 * Async task class to export the topup report to an Excel file
 * 
 */
final class DocomoReportTask2 extends AsyncTask<Object, Void, Object> {

    /**
     * Reference to containing activity.
     */
    final DocomoTopupSales activity;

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

    private DocomoReportTask2(DocomoTopupSales sales) {
        super();
        this.activity = sales;
    }

    /**
     * The byte argument is ignored, and this constructor only makes the private one reachable
     * within the package.
     */
    DocomoReportTask2(DocomoTopupSales sales, byte b) {
        this(sales);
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
        // The name joins the support value, the owner value, the operator name from
        // activity.filter and a millisecond timestamp, as in A_B_Topup_recharge_by_OP_123.xls.
        fileName = ReceiptPrinter.sanitizeFileName(ReceiptPrinter.getInstance().getSupportTycoon(activity)
                .getDisplayName()
                + "_"
                + ReceiptPrinter.getInstance().getOwnerTycoon(activity).getDisplayName()
                + "_Topup_recharge_by_"
                + FilterData.getOperatorName(activity.filter.getFilterIndex())
                + "_"
                + Calendar.getInstance().getTimeInMillis() + ".xls");

        // Get report folder
        reportPath = String.valueOf(DocumentHelper.getStorePath(activity))
                + File.separator + "Reports" + File.separator
                + activity.getString(R.string.app_name) + File.separator
                + "Export";

        // Unlike the Vodafone tasks, this calls exportReport, which takes no date label. It passes
        // false and no extra value.
        TopupReportExporter.exportReport(activity, activity.rows, activity.filter,
                reportPath, fileName, false, null);

        // onPostExecute does not read this result.
        return 0;

    }

    /**
     * Tells the user where the report was saved.
     */
    @Override
    protected final void onPostExecute(Object result) {
        // Dismiss the progress dialog

        if (progressDialog != null) {
            // Guarded so that a dialog which was never created is not touched.
            progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        builder.setMessage(activity.getString(R.string.export_success) + " "
                + reportPath + " with file name " + fileName);
        builder.setNeutralButton("OK", new DocomoReportDialogListener(this));
        builder.show();
    }

}
