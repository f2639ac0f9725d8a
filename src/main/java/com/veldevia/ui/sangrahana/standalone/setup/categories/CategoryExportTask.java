/*
 * Exports every category row to a file in the background, then reports where it went.
 * doInBackground receives the request code and the chosen folder as strings. It reads table 9
 * ordered by CATEGORY_NAME and passes the list, with a date stamp, to ReportExporter.exportList.
 * onPostExecute dismisses the progress dialog and shows a one-button alert built from exportPath
 * and fileName, which doInBackground stores for it.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.CommonUtils;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.util.storage.ReportExporter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class CategoryExportTask extends AsyncTask<String, Void, Void>
{
    private ProgressDialog progressDialog;
    private String exportPath, fileName;
    final CategorySetupOptionScreen screen;

    CategoryExportTask(CategorySetupOptionScreen screen)
    {
        this.screen=screen;
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog = ProgressDialog.show(screen, "", "Exporting Categories please wait...");
    }

    @Override
    protected Void doInBackground(String... args)
    {
        // The date stamp uses a two-digit day, a short month name and a two-digit year, in the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        Date aDate = new Date(time);
        String stringDate = dateFormat.format(aDate);

        exportPath = args[1];
        ArrayList categoryList = null;
        try
        {
            // A DbException is only logged, and categoryList stays null when it reaches the
            // exporter.
            categoryList = DataManager.getInstance().getDatabase().queryRecords(
                    screen, 9,
                    null,null, null,
                    "CATEGORY_NAME");

        }
        catch (DbException ex)
        {
            ex.printStackTrace();
        }

        // args[0] is the request code of the first prompt. Case 3 exports with the owner's display
        // name and false, and case 4 with the owner's zone and true. Any other value leaves
        // fileName null.
        switch(Integer.parseInt(args[0]))
        {
            case 3:
                CommonUtils.getInstance();
                fileName = ReportExporter.exportList(screen,categoryList,
                        args[1], false, CommonUtils.getOwnerTycoon(screen).getDisplayName(), "Catagories", stringDate);
                break;

            case 4:
                CommonUtils.getInstance();
                fileName = ReportExporter.exportList(screen, categoryList,
                        args[1], true,  CommonUtils.getOwnerTycoon(screen).getZone(), "Catagories", stringDate);
                break;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void param)
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen);
        // The message names the chosen path and the file the export wrote. It is shown whatever
        // the export did.
        alertDialogBuilder.setMessage((screen.getString(2131099897))+ " "
                + exportPath + " with file name " + fileName);

        // ExportResultDialogListener takes no action, so OK only lets the dialog close.
        alertDialogBuilder.setNeutralButton("OK", new ExportResultDialogListener(this));

        alertDialogBuilder.show();
    }

}
