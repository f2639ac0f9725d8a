/*
 * Imports clients or flats from a spreadsheet file in the background, showing a progress dialog
 * while it runs. ExcelImporter returns a buffer of messages. A non-empty buffer is shown in a
 * dialog whose Ok button reloads the screen's list, while an empty one is reported as success in a
 * short toast.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

final class ImportTask2 extends AsyncTask<Object, Object, StringBuffer> {

    final TycoonClientsScreen screen;
    private ProgressDialog progressDialog;

    @Override
    protected final StringBuffer doInBackground(final Object... objects) {
        // The varargs array itself must be a String[], as when execute is given a String array, or
        // this cast throws ClassCastException. Only the first path is used.
        final String[] importFiles = (String[]) objects;
        return ExcelImporter.importTycoonsWithoutRoute(screen, importFiles[0]);
    }

    @Override
    protected final void onPostExecute(final StringBuffer message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The list is reloaded, through ImportResultListener2, only on this branch.
        if (message.length() != 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            ReceiptPrinter.getInstance();
            if (ReceiptPrinter.isFlagThreeSet(screen))
                builder.setTitle("Flats");
            else
                builder.setTitle("Clients");
            builder.setMessage(message.toString());
            builder.setNegativeButton("Ok", new ImportResultListener2(this));
            builder.show();
        } else {
            ReceiptPrinter.getInstance();
            if (ReceiptPrinter.isFlagThreeSet(screen)) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(screen, "Flats imported Successfully...");
            } else {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(screen, "Clients imported Successfully...");
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        ReceiptPrinter.getInstance();
        if (ReceiptPrinter.isFlagThreeSet(screen))
            progressDialog = ProgressDialog.show(screen, "", "Importing Flats Please wait...");
        else
            progressDialog = ProgressDialog.show(screen, "", "Importing Clients Please wait...");
    }

    private ImportTask2(final TycoonClientsScreen screen) {
        this.screen = screen;
    }

    /**
     * The byte argument is ignored; it only exposes the private constructor to the package.
     */
    ImportTask2(final TycoonClientsScreen screen, byte b) {
        this(screen);
    }
}
