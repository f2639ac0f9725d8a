/*
 * Builds a tax report spreadsheet in the background and mails it, showing a progress dialog while
 * it runs and an alert naming the file afterwards. onPreExecute opens the progress dialog,
 * doInBackground composes the file name and export folder and calls TaxReportExporter with mailing
 * on, and onPostExecute closes the progress dialog and shows the saved location. The fileName and
 * exportDir fields carry the background results to onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class EmailTaxReportTask extends AsyncTask {
    final TaxesList taxesList;
    String fileName;
    String exportDir;
    private ProgressDialog dialog_;

    EmailTaxReportTask(TaxesList taxesList) {
        this.taxesList = taxesList;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        // Name shape is support name, owner name, report-type name and a millisecond timestamp,
        // e.g. A_B_taxes_by_X_<millis>.xls before sanitizing, so repeated exports get distinct
        // names.
        fileName = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(taxesList).getDisplayName()) + "_" +
                ReceiptPrinter.getInstance().getOwnerTycoon(taxesList).getDisplayName() + "_" +
                "taxes_by_" + FilterData.getReportTypeName(taxesList.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls";

        fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);

        exportDir = String.valueOf(DocumentHelper.getStorePath(taxesList)) + File.separator + "Reports" + File.separator + taxesList.getString(2131099932) + File.separator + "Export";

        // The owner's zone value is passed as the recipient address; if it is null,
        // exportTaxReport shows a toast and sends nothing.
        TaxReportExporter.exportTaxReport(taxesList, taxesList.taxes, taxesList.filterData, exportDir, fileName, true, ReceiptPrinter.getInstance().getOwnerTycoon(taxesList).getZone());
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

        AlertDialog.Builder builder = new AlertDialog.Builder(taxesList);
        builder.setTitle(taxesList.getTitle().toString());
        // The alert appears even when the export failed, because exportTaxReport catches its own
        // errors and returns nothing.
        builder.setMessage(taxesList.getString(2131099905) + " " + exportDir + " with file name " + fileName);
        builder.setNeutralButton("OK", new EmailDoneListener(this));
        builder.show();
    }
}
