/*
 * Runs a route import for RouteSetupOptionScreen, with a progress dialog before it and a results
 * alert after it. onPreExecute shows the dialog. doInBackground passes the screen and the file
 * path to the importer. onPostExecute dismisses the dialog and shows the returned text, if there
 * is any, under the title Import Results.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.util.storage.ExcelImporter;

/**
 * Imports routes from the file path in params[0] off the UI thread, using ExcelImporter.importRoutes.
 */
final class RouteImportTask extends AsyncTask {

    final RouteSetupOptionScreen screen;
    private ProgressDialog progressDialog;

    protected final Object doInBackground(Object[] params) {
        // Copying into a String[] throws ArrayStoreException if a parameter is not a String; only
        // the first element is used as the path.
        String cdFile[] = java.util.Arrays.copyOf(params, params.length, String[].class);
        return ExcelImporter.importRoutes(screen, cdFile[0]);
    }

    protected final void onPostExecute(Object obj) {
        StringBuffer stringBuffer = (StringBuffer)obj;
        if(progressDialog != null)
            progressDialog.dismiss();
        // An empty buffer shows no alert at all; the user only sees the progress dialog close.
        if(stringBuffer.length() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setTitle("Import Results");
            builder.setMessage(stringBuffer.toString());
            builder.setNegativeButton("Ok", new ImportResultDialogListener(this));
            builder.show();
        }
    }

    private RouteImportTask(RouteSetupOptionScreen routeoptionscreen) {
        super();
        screen = routeoptionscreen;
    }

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Importing Routes Please wait...");
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    RouteImportTask(RouteSetupOptionScreen routeoptionscreen, byte b) {
        this(routeoptionscreen);
    }
}
