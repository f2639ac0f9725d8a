/*
 * Writes the profit/loss rows of a DateWiseReport screen to an .xls workbook in a folder directly
 * under the store path, on a background thread, then hands the file to
 * ReceiptPrinter.sendExcelToPrinter. A progress dialog is shown before the work starts and
 * dismissed after it. No save dialog appears. The fileName field carries the generated name from
 * doInBackground to onPostExecute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;
import java.util.Calendar;

final class DateWiseFolderExportTask extends AsyncTask
{

    private DateWiseFolderExportTask(DateWiseReport detailedsalesreport)
    {
        super();
        report = detailedsalesreport;
    }

    DateWiseFolderExportTask(DateWiseReport detailedsalesreport, byte ignored)
    {
        this(detailedsalesreport);
    }


    protected final Object doInBackground(Object aobj[])
    {
        // The name is built as in the other export tasks: support name, owner name, _profit_loss_,
        // mode name, epoch milliseconds and .xls, then sanitized.
        fileName = (new StringBuilder()).append(ReceiptPrinter.getInstance().getSupportTycoon(report).getDisplayName()).append("_").append(ReceiptPrinter.getInstance().getOwnerTycoon(report).getDisplayName()).append("_profit_loss_").append(FilterData.getModeName(report.filterData.getMode())).append("_").append((Calendar.getInstance()).getTimeInMillis()).append(".xls").toString();
        fileName = ReceiptPrinter.getInstance().sanitizeFileName(fileName);
        // Target folder is <store path>/<folder_choose_file_location string>; there is no
        // Reports/Export nesting here.
        outputPath = (new StringBuilder()).append(DocumentHelper.getStorePath(report)).append(File.separator).append(report.getString(R.string.folder_choose_file_location)).toString();
        // The false flag means no email is sent, and the null address is ignored.
        ProfitLossExporter.writeProfitLossWorkbook(report,
                report.rows, report.filterData, outputPath, fileName, false, null);
        return 0;
    }

    protected final void onPostExecute(Object result)
    {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        // The folder is passed as the bare folder_choose_file_location string, not the full
        // outputPath, along with the generated file name.
        ReceiptPrinter.getInstance().sendExcelToPrinter(report, report.getString(R.string.folder_choose_file_location), fileName);
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(report, "", "Please wait while generating the report\u00EF\u00BF\u00BD");
    }

    String fileName;
    String outputPath;
    final DateWiseReport report;
    private ProgressDialog progressDialog;
}
