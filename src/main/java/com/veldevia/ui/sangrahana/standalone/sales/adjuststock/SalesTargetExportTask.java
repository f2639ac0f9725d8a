/*
 * Exports the screen's sales target rows to a spreadsheet on a background thread. The mode passed
 * to the constructor only picks the progress text in onPreExecute. doInBackground and
 * onPostExecute instead branch on the mode text in the first execute argument, so both should
 * carry the same number. onPostExecute then shows the result dialog or opens the file on the UI
 * thread.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SalesTargetExportTask extends AsyncTask {
    /**
     * Read only by onPreExecute.
     */
    private int mode;
    private ProgressDialog progressDialog;
    private String reportName;
    final AdjustAllSalesTargetCategoryWise screen;

    SalesTargetExportTask(AdjustAllSalesTargetCategoryWise adjustAllSalesTargetCategoryWise, int i, byte b) {
        this(adjustAllSalesTargetCategoryWise, i);
    }

    @Override
    protected final void onPreExecute() {
        // Any mode other than 1024, 1025 or 1026 shows no progress dialog, which leaves
        // progressDialog null.
        switch (this.mode) {
            case 1024:
            case 1025:
                this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting please wait...");
                return;
            case 1026:
                this.progressDialog = ProgressDialog.show(this.screen, "", "Loading please wait...");
                return;
            default:
                return;
        }
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // Current time formatted with the "dd MMM yy" pattern and passed to every export.
        String exportMode = "" + new SimpleDateFormat("dd MMM yy").format(new Date(java.util.Calendar.getInstance().getTimeInMillis()));
        // execute must receive a String[] array as its argument list, because the varargs array is
        // cast to String[]; index 0 is the mode as decimal text and index 1 is the report name.
        String[] info = (String[]) objArr;
        this.reportName = info[1];
        ReceiptPrinter.getInstance();
        // The report folder is created before any export is attempted.
        ReceiptPrinter.createDirectory(this.reportName);
        switch (Integer.parseInt(info[0])) {
            case 1024:
                ReceiptPrinter.getInstance();
                // 1024: export with the flag false, labelled with the owner's display name.
                ReportExporter.exportReport(this.screen, this.screen.rows, this.reportName, false, ReceiptPrinter.getOwnerTycoon(this.screen).getDisplayName(), "Sales_Target", "" + exportMode);
                break;
            case 1025:
                ReceiptPrinter.getInstance();
                // 1025: export with the flag true, labelled with the owner's zone.
                ReportExporter.exportReport(this.screen, this.screen.rows, this.reportName, true, ReceiptPrinter.getOwnerTycoon(this.screen).getZone(), "Sales_Target", "" + exportMode);
                break;
            case 1026:
                // 1026: export with the flag false and an empty label; onPostExecute then opens
                // the file.
                ReportExporter.exportReport(this.screen, this.screen.rows, this.reportName, false, "", "Sales_Target", "" + exportMode);
                break;
        }
        // The mode is returned so onPostExecute can choose its follow-up; an unknown mode exports
        // nothing and gets no follow-up.
        return Integer.valueOf(Integer.parseInt(info[0]));
    }

    private SalesTargetExportTask(AdjustAllSalesTargetCategoryWise adjustAllSalesTargetCategoryWise, int mode) {
        super();
        this.screen = adjustAllSalesTargetCategoryWise;
        this.mode = mode;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Integer resultId = (Integer) obj;
        // Null when onPreExecute saw a mode it does not handle.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder alertDialog;
        switch (resultId.intValue()) {
            case 1024:
            case 1025:
                alertDialog = new AlertDialog.Builder(this.screen);
                alertDialog.setTitle("Sales Taget");
                // The message ends with the report name and the fixed file name.
                alertDialog.setMessage(this.screen.getString(2131099897) + " " + this.reportName + " as " + "Sales_Taget.xls");
                alertDialog.setNeutralButton("OK", new ExportResultOkListener(this));
                alertDialog.show();
                return;
            case 1026:
                DocumentHelper.openExcel(this.screen, "Exports" + File.separator + "Sales_Target", "Sales_Taget.xls");
                return;
            default:
                return;
        }
    }
}
