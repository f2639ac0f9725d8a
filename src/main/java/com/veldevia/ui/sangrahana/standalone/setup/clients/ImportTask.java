/*
 * Imports clients from a spreadsheet into the current route off the main thread. onPreExecute
 * shows a progress dialog. doInBackground hands the path in params[0] and the screen's route id to
 * ExcelImporter. onPostExecute receives the StringBuffer that the importer returned. An empty
 * buffer means success and gives a short toast; otherwise its text is shown in a dialog whose
 * button reloads the client list.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

final class ImportTask extends AsyncTask {
    private ProgressDialog progressDialog;
    final ClientsByRoute route;

    ImportTask(ClientsByRoute route) {
        super();
        this.route = route;
    }

    /**
     * The byte argument is ignored, and the call forwards to the one-argument constructor.
     */
    ImportTask(ClientsByRoute route, byte unused) {
        this(route);
    }

    protected final Object doInBackground(Object[] params) {
        String[] paths = (String[])params;
        // Only the first path is read; any further params are ignored.
        return ExcelImporter.importTycoons(this.route, paths[0], this.route.routeId);
    }

    protected final void onPostExecute(Object result) {
        StringBuffer errors = (StringBuffer)result;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Success is judged only by an empty error buffer; the flag decides whether the dialog
        // title and toast speak of flats or clients.
        if (errors.length() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.route);
            ReceiptPrinter.getInstance();
            if (ReceiptPrinter.isFlagThreeSet(this.route)) {
                builder.setTitle("Flats");
            }
            else {
                builder.setTitle("Clients");
            }

            builder.setMessage(errors.toString());
            builder.setNegativeButton("Ok", new ImportResultListener(this));
            builder.show();
        }
        else {
            ReceiptPrinter.getInstance();
            if (ReceiptPrinter.isFlagThreeSet(this.route)) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(this.route, "Flats imported Successfully...");
            }
            else {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(this.route, "Clients imported Successfully...");
            }
        }
    }

    protected final void onPreExecute() {
        ReceiptPrinter.getInstance();
        if (ReceiptPrinter.isFlagThreeSet(this.route)) {
            this.progressDialog = ProgressDialog.show(this.route, "", "Importing Flats Please wait...");
        }
        else {
            this.progressDialog = ProgressDialog.show(this.route, "", "Importing Clients Please wait...");
        }
    }
}
