/*
 * Saves a new route from AddRouteScreen on a background thread and reports the outcome on the UI
 * thread. onPreExecute shows a progress dialog. doInBackground builds a RoutesData from the
 * screen's fields and passes it to ReceiptPrinter.saveRouteTransaction. onPostExecute dismisses
 * the dialog, shows a toast worded for a block or a route, and then either closes the screen or
 * lets the user try again.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.RoutesData;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AddRouteSaveTask extends AsyncTask {

    /**
     * Screen whose fields are read on the worker thread and which is finished or re-enabled
     * afterwards.
     */
    final AddRouteScreen screen;
    ProgressDialog progressDialog;

    protected final Object doInBackground(Object[] params) {
        return saveRoute();
    }

    protected final void onPostExecute(Object obj) {
        // saveRoute always returns a non-null Boolean, so this unboxing never meets null.
        Boolean saved = (Boolean)obj;
        if(progressDialog != null)
            progressDialog.dismiss();
        if(saved.booleanValue()) {
            ReceiptPrinter.getInstance();
            if(ReceiptPrinter.isFlagThreeSet(screen)) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(screen, "Block Added Successfully.");
            } else {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(screen, "Route Added Successfully.");
            }
            screen.finish();
        } else {
        	// On failure the screen stays open, and making the save button clickable again allows
        	// another attempt.
        	screen.saveButton.setClickable(true);
            ReceiptPrinter.getInstance();
            if(ReceiptPrinter.isFlagThreeSet(screen)) {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(screen, "Error While Saving.May be due to duplicate Block Id.");
            } else {
                ReceiptPrinter.getInstance();
                ReceiptPrinter.showShortToast(screen, "Error While Saving.May be due to duplicate Route Id.");
            }
        }
    }

    private AddRouteSaveTask(AddRouteScreen screen1) {
        super();
        screen = screen1;
    }

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, null, "Please wait while saving.");
    }

    private Boolean saveRoute() {
        boolean result = false;
        RoutesData routesData = new RoutesData();
        ReceiptPrinter.getInstance();
        // In trial mode the id typed by the user becomes the route id. Otherwise the id is the
        // current time in milliseconds as a decimal string, so 12345 ms becomes "12345".
        if(ReceiptPrinter.isTrialMode(screen))
        {
            routesData.setStartPoint((screen.idField.getText()).toString());
        }
        else
        {
            routesData.setStartPoint((new StringBuilder(String.valueOf(System.currentTimeMillis()))).toString());
        }
        routesData.setName((screen.nameField.getText()).toString());
        try {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.saveRouteTransaction(routesData);
            result = true;
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return Boolean.valueOf(result);
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one so other
     * classes in the package can create the task.
     */
    AddRouteSaveTask(AddRouteScreen screen1, byte b) {
        this(screen1);
    }
}
