/*
 * Exports the stock and price list of the screen's commodities to a spreadsheet on a background
 * thread while a progress dialog is shown. doInBackground decides the file name and the export
 * variant from the execute arguments and stores them in fields. onPostExecute reads those fields
 * to either report where the file went or open it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.text.SimpleDateFormat;
import java.util.Date;

final class StockPriceExportTask extends AsyncTask {
    /**
     * Taken from the second execute argument and shown in the result message.
     */
    String exportFileName;
    /**
     * Chosen in doInBackground from screen.itemId and read again in onPostExecute.
     */
    String fileName;
    private ProgressDialog progressDialog;
    final AdjustAllStockAndPrice screen;

    StockPriceExportTask(AdjustAllStockAndPrice adjustAllStockAndPrice, byte b) {
        this(adjustAllStockAndPrice);
    }

    @Override
    protected final void onPreExecute() {
        this.progressDialog = ProgressDialog.show(this.screen, "", "Exporting all stock and price please wait...");
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        String var_time = "" + new SimpleDateFormat("dd MMM yy").format(new Date(java.util.Calendar.getInstance().getTimeInMillis()));
        // The arguments must arrive as a String[] holding the mode text and the export name.
        String[] info = (String[]) objArr;
        this.exportFileName = info[1];
        // With no itemId the file name is fixed; otherwise it is the category name of itemId plus
        // a fixed suffix, passed through sanitizeFileName.
        if (this.screen.itemId == null) {
            this.fileName = "All_Stock_And_Price.xls";
        } else {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.getInstance();
            this.fileName = ReceiptPrinter.sanitizeFileName(ReceiptPrinter.getCategoryName(this.screen, this.screen.itemId) + "_Stock_And_Price.xls");
        }
        switch (Integer.parseInt(info[0])) {
            case 1024:
                // 1024 and 1026 make the same call, with the flag false and null header values;
                // they differ only in onPostExecute.
                ReportExporter.exportStockPrice(this.screen, this.screen.commodities, this.fileName, this.exportFileName, false, null, null, null);
                break;
            case 1025:
                ReceiptPrinter.getInstance();
                // Only 1025 sets the flag and passes the owner's zone, a report title and the
                // formatted current date.
                ReportExporter.exportStockPrice(this.screen, this.screen.commodities, this.fileName, this.exportFileName, true, ReceiptPrinter.getOwnerTycoon(this.screen).getZone(), "Stock  Price Report", "" + var_time);
                break;
            case 1026:
                ReportExporter.exportStockPrice(this.screen, this.screen.commodities, this.fileName, this.exportFileName, false, null, null, null);
                break;
        }
        // Unknown modes export nothing; the returned mode still reaches onPostExecute, which then
        // only dismisses the progress dialog.
        return Integer.valueOf(Integer.parseInt(info[0]));
    }

    private StockPriceExportTask(AdjustAllStockAndPrice adjustAllStockAndPrice) {
        super();
        this.screen = adjustAllStockAndPrice;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Integer resultId = (Integer) obj;
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AlertDialog.Builder alertDialog;
        switch (resultId.intValue()) {
            case 1024:
            case 1025:
                alertDialog = new AlertDialog.Builder(this.screen);
                // Names both the export location text and the chosen file name.
                alertDialog.setMessage(this.screen.getString(2131099896) + " " + this.exportFileName + " as " + this.fileName);
                alertDialog.setNeutralButton("OK", new ExportDialogCancelListener(this));
                alertDialog.show();
                return;
            case 1026:
                // For 1026 the file is opened directly, with an empty folder argument, instead of
                // a message being shown.
                DocumentHelper.openExcel(this.screen, "", this.fileName);
                return;
            default:
                return;
        }
    }
}
