/*
 * Exports the screen's commodity list off the main thread. The constructor fixes the export type
 * and builds the file name from the category name plus "_commodities". onPreExecute shows a
 * progress dialog chosen by that type, and doInBackground writes the file with ReportExporter and
 * returns the code it was given. onPostExecute dismisses the dialog, then either reports the saved
 * path or opens the file from Exports/Commodities. The constructor type drives the progress
 * dialog, while the first execute argument drives the export and the follow-up. Callers therefore
 * pass the same code to both.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class ExportCommoditiesTask extends AsyncTask
{
    final CommoditiesByCatagories screen;
    private String path;
    final String exportName;
    private ProgressDialog progressDialog;
    private int exportType;

    /**
     * Expects execute to be given a String array. Element 0 is the export code as a decimal
     * string, and element 1 is the target directory, which is created before writing.
     */
    protected final Object doInBackground(Object aobj[])
    {
        String as[] = (String[])aobj;
        path = as[1];
        ReceiptPrinter.getInstance().createDirectory(path);
        // Today's date, formatted as dd MMM yy, is passed to the exporter along with the title
        // "Commodities".
        String s = (new SimpleDateFormat("dd MMM yy")).format(new Date(Calendar.getInstance().getTimeInMillis()));
        switch(Integer.parseInt(as[0]))
        {
        default:
            break;

        // Codes 1024 and 1026 pass false and the owner's display name. Code 1025 passes true and
        // the owner's zone. Any other code writes nothing but is still returned.
        case 1024: 
            ReportExporter.exportToExcel(screen, screen.items, exportName, path, false, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName(), "Commodities", s);
            break;

        case 1025: 
            ReportExporter.exportToExcel(screen, screen.items, exportName, path, true, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getZone(), "Commodities", s);
            break;

        case 1026: 
            ReportExporter.exportToExcel(screen, screen.items, exportName, path, false, ReceiptPrinter.getInstance().getOwnerTycoon(screen).getDisplayName(), "Commodities", s);
            break;
        }
        // Returning the code lets onPostExecute choose the follow-up for this same export.
        return Integer.parseInt(as[0]);
    }

    protected final void onPostExecute(Object obj)
    {
        Integer integer = (Integer)obj;
        if(progressDialog != null)
            progressDialog.dismiss();
        switch(integer.intValue())
        {
        default:
            break;

        case 1024: 
        case 1025: 
          AlertDialog.Builder builder= new AlertDialog.Builder(screen);
          builder.setTitle("Commodities");
          // The message joins a string resource, the directory, and the export name with ".xls"
          // appended.
          builder.setMessage((new StringBuilder(String.valueOf(screen.getString(0x7f0600f4)))).append(" ").append(path).append(" as ").append(exportName).append(".xls").toString());
          builder.
          setNeutralButton("OK",
         		 new ExportAlertClickListener(this));
         AlertDialog alert = builder.create();
         alert.show();        	
            break;

        case 1026: 
            // Code 1026 opens the exported file by its relative folder and name instead of showing
            // a dialog.
            DocumentHelper.openExcel(screen, (new StringBuilder("Exports")).append(File.separator).append("Commodities").toString(), (new StringBuilder(String.valueOf(exportName))).append(".xls").toString());
            break;
        }
    }

    ExportCommoditiesTask(CommoditiesByCatagories commoditiesbycatagories, int i)
    {
        screen = commoditiesbycatagories;
        exportName = (new StringBuilder(String.valueOf(ReceiptPrinter.getInstance().getCategoryName(commoditiesbycatagories, commoditiesbycatagories.categoryId)))).append("_commodities").toString();
        exportType = i;
    }

    /**
     * The byte argument is ignored; this overload only delegates to the two-argument constructor.
     */
    ExportCommoditiesTask(CommoditiesByCatagories commoditiesbycatagories, int i, byte unused)
    {
        this(commoditiesbycatagories, i);
    }

    protected final void onPreExecute()
    {
        switch(exportType)
        {
        default:
            break;

        case 1024: 
        case 1025: 
            progressDialog = ProgressDialog.show(screen, "", "Exporting Commodities please wait...");
            break;

        case 1026: 
            // Codes outside these three leave progressDialog null, which onPostExecute allows for
            // by checking before dismissing.
            progressDialog = ProgressDialog.show(screen, "", "Loading Categories please wait...");
            break;
        }
    }
}
