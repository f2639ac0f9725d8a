/*
 * Writes edits from RouteEditScreen to the database off the UI thread. A progress dialog is shown
 * first. saveRoute then builds a RoutesData holding the existing route id and the edited name and
 * updates the matching row. onPostExecute closes the dialog and either finishes the screen or
 * shows an error toast and re-enables the save button.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.RoutesData;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class RouteEditSaveTask extends AsyncTask {

    final RouteEditScreen screen;
    ProgressDialog progressDialog;

    protected final Object doInBackground(Object[] params) {
        return saveRoute();
    }

    protected final void onPostExecute(Object obj) {
        Boolean saved = (Boolean)obj;
        if(progressDialog != null)
            progressDialog.dismiss();
        // A true result only means updateRecord returned without throwing.
        if(saved.booleanValue()) {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Changes saved successfully.");
            screen.finish();
        } else {
            // Making the button clickable again lets the user retry without leaving the screen.
            screen.saveButton.setClickable(true);
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(screen, "Error While Adding.");
        }
    }

    private RouteEditSaveTask(RouteEditScreen editScreen) {
        super();
        screen = editScreen;
    }

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, null, "Please wait while saving.");
    }

    private Boolean saveRoute() {
        boolean result = false;
        RoutesData routesData = new RoutesData();
        // The existing id is reused unchanged, so only the name differs from the stored row.
        routesData.setStartPoint(screen.routeId);
        routesData.setName((screen.nameField.getText()).toString());
        try {
            CursorItemReader database = DataManager.getInstance().getDatabase();
            ReceiptPrinter.getInstance();
            // The filter is ROUTE_ID = plus the id quoted by ReceiptPrinter.quote, so only the row
            // with this screen's routeId is targeted.
            database.updateRecord(50, null, routesData, (new StringBuilder("ROUTE_ID = ")).append(ReceiptPrinter.quote(screen.routeId)).toString(), false);
            result = true;
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return Boolean.valueOf(result);
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    RouteEditSaveTask(RouteEditScreen editScreen, byte b) {
        this(editScreen);
    }
}
