/*
 * Builds a tax report spreadsheet in the background and saves it without mailing, with a progress
 * dialog while it runs and an alert naming the folder and file afterwards. onPreExecute shows the
 * progress dialog, doInBackground sets fileName and exportDir and hands them to TaxReportExporter,
 * and onPostExecute dismisses the progress dialog and reports the location. onPostExecute reads
 * the fields doInBackground set.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class ExportTaxReportTask extends AsyncTask {
    final TaxesList taxesList;
    String fileName;
    String exportDir;
    private ProgressDialog dialog_;

    ExportTaxReportTask(TaxesList taxesList) {
        this.taxesList = taxesList;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        fileName = String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon(taxesList).getDisplayName()) + "_" +
                ReceiptPrinter.getInstance().getOwnerTycoon(taxesList).getDisplayName() + "_" +
                "taxes_by_" + FilterData.getReportTypeName(taxesList.filterData.getReportType()) + "_" + Calendar.getInstance().getTimeInMillis() + ".xls";
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);
        exportDir = String.valueOf(DocumentHelper.getStorePath(taxesList)) + File.separator + "Reports" + File.separator + taxesList.getString(2131099932) + File.separator + "Export";

        // With sendMail false and a null recipient, a failed export prints a stack trace only,
        // shows no toast and attempts no mail.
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

        AlertDialog.Builder builder = new AlertDialog.Builder(taxesList);
        builder.setTitle(taxesList.getTitle().toString());
        // The alert is shown whether or not saving succeeded, since exportTaxReport returns no
        // result.
        builder.setMessage(taxesList.getString(2131099905) + " " + exportDir + " with file name " + fileName);
        builder.setNeutralButton("OK", new ExportDoneListener(this));
        builder.show();
    }
}
