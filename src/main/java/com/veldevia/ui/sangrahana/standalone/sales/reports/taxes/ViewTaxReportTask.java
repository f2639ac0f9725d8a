/*
 * Builds the tax report in the background the same way the export task does, then opens the saved
 * sheet and shows an alert with its folder and file name. onPreExecute shows a progress dialog,
 * doInBackground sets fileName and exportDir and calls TaxReportExporter without mailing, and
 * onPostExecute dismisses the dialog, asks DocumentHelper to open the file, then shows the alert.
 * onPostExecute depends on doInBackground having set fileName.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ViewTaxReportTask extends AsyncTask {
    final TaxesList taxesList;
    String fileName;
    String exportDir;
    private ProgressDialog dialog_;

    ViewTaxReportTask(TaxesList taxesList) {
        this.taxesList = taxesList;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        fileName = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(taxesList).getDisplayName()) + "_" +
                ReceiptPrinter.getInstance().getOwnerTycoon(taxesList).getDisplayName() + "_" +
                "taxes_by_" + FilterData.getReportTypeName(taxesList.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls";
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);
        exportDir = String.valueOf(DocumentHelper.getStorePath(taxesList)) + File.separator + "Reports" + File.separator + taxesList.getString(2131099932) + File.separator + "Export";

        // With sendMail false, a failure only prints a stack trace, and onPostExecute still tries
        // to open the file.
        TaxReportExporter.exportTaxReport(taxesList, taxesList.taxes, taxesList.filterData, exportDir, fileName, false, null);

        return 0;
    }


    @Override
    protected final void onPreExecute() {
        dialog_ = ProgressDialog.show(taxesList, "", "Please wait while generating the report...");
    }

    @Override
    protected final void onPostExecute(Object o) {
        if (dialog_ != null) {
            dialog_.dismiss();
        }

        // Open the generated sheet from its location relative to the store path
        String locationName = "Reports" + File.separator + taxesList.getString(2131099932) + File.separator + "Export";
        // The relative path must match the tail of exportDir built in doInBackground, or the
        // opener looks in a different folder.
        DocumentHelper.openExcel(taxesList, locationName, fileName);

        AlertDialog.Builder builder = new AlertDialog.Builder(taxesList);
        builder.setTitle(taxesList.getTitle().toString());
        builder.setMessage(taxesList.getString(2131099905) + " " + exportDir + " with file name " + fileName);
        builder.setNeutralButton("OK", new EmptyDialogClickListener(this));
        builder.show();
    }
}
