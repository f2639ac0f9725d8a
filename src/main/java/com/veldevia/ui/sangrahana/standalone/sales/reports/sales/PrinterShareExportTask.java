/*
 * Writes a report into the app's Miscellaneous folder in the background, then tries to hand it to
 * an external print app. The file name returned by ReportExporter is kept in fileName and used on
 * the UI thread to locate the file. If the print app's package is not installed, a non-cancelable
 * dialog offers to install it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;

final class PrinterShareExportTask extends AsyncTask {

    String fileName;

    final SalesOrderAndFilterScreen screen;

    private PrinterShareExportTask(SalesOrderAndFilterScreen screen)
    {
        super();
        // fileName starts empty so it is never null before doInBackground sets it.
        fileName = "";
        this.screen = screen;
    }

    /**
     * The byte argument only selects this package-visible constructor and is ignored.
     */
    PrinterShareExportTask(SalesOrderAndFilterScreen screen, byte unused)
    {
        this(screen);
    }

    protected final Object doInBackground(Object params[])
    {
    	// The target is the store path from DocumentHelper plus "Miscellaneous". No base directory
    	// is passed in through params.
    	String s = (new StringBuilder(String.valueOf(DocumentHelper.getStorePath(screen)))).append(File.separator).append("Miscellaneous").toString();

        // This uses code 1025 with the flag false and null zone and title, reading the date range
        // from the screen at run time.
        fileName = ReportExporter.exportReport(screen, 1025, s, screen.selectedFromDate, screen.selectedToDate, false, null, null);
        return null;
    }

    protected final void onPostExecute(Object result)
    {
        super.onPostExecute((Void)result);

		if(ReceiptPrinter.isPackageInstalled(screen, "com.torrofen.printershare"))
        {
            // The file is looked up again by folder name and the returned name, then offered as an
            // Excel MIME type.
            File file = DocumentHelper.getFile(screen, "Miscellaneous", fileName);

        	Intent intent = new Intent("android.intent.action.VIEW");
            // Setting the package means only that one app can receive the VIEW intent.
            intent.setPackage("com.torrofen.printershare");
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");

            screen.startActivity(intent);
        } else
        {
        	android.app.AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setTitle("PrinterShare - Not Installed");
            builder.setMessage(screen.getString(R.string.cannot_find_printershare));
            builder.setPositiveButton("Yes,install now", new PrinterShareInstallListener(this)).setNegativeButton("No,not now", new CancelDialogClickListener(this));
            // The dialog is non-cancelable, so back-press cannot close it; the user must pick one
            // of its two buttons.
            builder.setCancelable(false);
            builder.show();

        }
	}

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
