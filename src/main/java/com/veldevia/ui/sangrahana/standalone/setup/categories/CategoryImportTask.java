/*
 * Imports categories from a chosen file in the background through ExcelImporter, then shows the
 * report in an alert. args[0] is the path, and the returned buffer holds the messages to show.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.util.storage.ExcelImporter;

final class CategoryImportTask extends AsyncTask<String, Void, StringBuffer>
{
    private ProgressDialog progressDialog;

    private final CategorySetupOptionScreen screen;

    CategoryImportTask(CategorySetupOptionScreen screen)
    {
        this.screen=screen;
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog = ProgressDialog.show(
                screen, "",
                "Importing Categories Please wait...");

    }

    @Override
    protected StringBuffer doInBackground(String... args)
    {
        return ExcelImporter.importCategories(screen, args[0]);
    }

    @Override
    protected  void onPostExecute(StringBuffer result)
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }

        // An empty report means there is nothing to show, so the task ends with only the progress
        // dialog dismissed.
        if (result.length() != 0 )
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen);
            alertDialogBuilder.setTitle("Import Results");
            alertDialogBuilder.setMessage(result.toString());
            // The Ok button cancels the dialog through ImportResultDialogListener.
            alertDialogBuilder.setNegativeButton("Ok", new ImportResultDialogListener(this));
            alertDialogBuilder.show();
        }
    }
}
