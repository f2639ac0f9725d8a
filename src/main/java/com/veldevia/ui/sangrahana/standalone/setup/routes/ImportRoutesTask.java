package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.RoutesData;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

import java.util.ArrayList;

/**
 * Imports a routes XLS on a background thread and returns the alert text. An empty buffer means no
 * alert is shown.
 */
final class ImportRoutesTask extends AsyncTask<String, Object, StringBuffer> {
    /**
     * Progress dialog to indicate user to wait, importing routes file
     */
    private ProgressDialog progressDialog;

    /**
     * Reference to Routes Menu Screen
     */
    final Routes routes;

    private ImportRoutesTask(final Routes routesScreen) {
        this.routes = routesScreen;
    }

    ImportRoutesTask(final Routes routesScreen, final byte unused) {
        this(routesScreen);
    }

    /**
     * Called on background thread to import routes file and get suitable Alert
     * message in string buffer
     */
    protected final StringBuffer doInBackground(final String... data) {
        // data[0] must be the path of the XLS file.
        return importRoutesFile(data);
    }

    /**
     * Called back on UI thread on completion of doInBackground method reference
     * of StringBuffer object will be passed as parameter which contains
     * suitable alert message
     */
    @Override
    protected final void onPostExecute(final StringBuffer result) {
        StringBuffer stringBuffer = result;

        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        // A failed query can leave the list null. An empty list keeps the adapter from being given
        // null.
        if (routes.routeList == null) {
            routes.routeList = new ArrayList<RoutesData>();
        }

        // A new adapter is built so the list shows the records reloaded after the import.
        this.routes.routeAdapter = new RoutesListAdapter(this.routes, this.routes,
                2130903099, this.routes.routeList);
        this.routes.setListAdapter(this.routes.routeAdapter);

        // An alert is shown only when the importer produced a message.
        if (stringBuffer.length() != 0) {
            final AlertDialog.Builder alertBox = new AlertDialog.Builder(
                    this.routes);
            if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
                alertBox.setTitle("Blocks");
            } else {
                alertBox.setTitle("Routes");
            }
            alertBox.setMessage(stringBuffer.toString());
            // Pressing Ok refreshes the routes screen before the alert closes.
            alertBox.setNegativeButton("Ok", new ImportOkListener(this));
            alertBox.show();
        }
    }

    /**
     * Called in UI thread before doInBackground method to show the progress
     * dialog
     */
    @Override
    protected final void onPreExecute() {
        if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
            this.progressDialog = ProgressDialog.show(this.routes, "",
                    "Importing Blocks Please wait...");
        } else {
            this.progressDialog = ProgressDialog.show(this.routes, "",
                    "Importing Routes Please wait...");
        }
    }

    /**
     * Imports the XLS file and reloads the routes list from the database
     */
    private StringBuffer importRoutesFile(final String... filePath) {
        // Import first, then re-query sorted by ROUTE_NAME, so the list includes the newly
        // imported rows.
        final StringBuffer stringBuffer = ExcelImporter.importRoutes(
                this.routes, filePath[0]);

        // query the db to refresh routes list
        try {
            this.routes.routeList = DataManager.getInstance().getDatabase()
                    .queryRecords(this.routes,
                            50, null, null, null,
                            "ROUTE_NAME");
        } catch (DbException e) {
            // On a query failure routeList keeps its previous value, and the import message is
            // still returned.
            e.printStackTrace();
        }

        return stringBuffer;
    }
}
