package com.veldevia.ui.sangrahana.standalone.setup.routes;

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

/**
 * Task to export routes (or blocks) to an XLS file, to export it for mail or
 * to open it for viewing.
 */

final class ExportRoutesTask extends AsyncTask<Object, Object, Object> {
    /**
     * Progress dialog for report export
     */
    private ProgressDialog progressDialog;

    /**
     * Name passed to the task, used for the export and shown in the result
     * message
     */
    private String exportName, fileName;

    /**
     * Indicates which action to take action can be, Export, share via Email or
     * View in local application
     */
    private int action;

    /**
     * Reference to Routes Menu screen
     */
    final Routes routes;

    /**
     * The action stored here drives only the progress dialog in onPreExecute. doInBackground reads
     * its own code from its first argument, so callers should pass the same value to both.
     */
    private ExportRoutesTask(final Routes receipts, final int task) {
        this.routes = receipts;
        this.action = task;
    }

    /**
     * The byte argument is ignored. It only gives this package-visible constructor a signature
     * distinct from the private one.
     */
    ExportRoutesTask(final Routes receipts, final int task, final byte unused) {
        this(receipts, task);
    }

    /**
     * Called in background thread by AsyncTask to do the routes export
     * operation
     */
    @Override
    protected final Object doInBackground(final Object... data) {
        // Routes passes separate strings, which arrive as an Object[], so they are copied into a
        // String[]. Index 0 is the action code as decimal text, and a non-numeric value
        // throws NumberFormatException. Index 1 is the export name.
        final String stringArray[] = java.util.Arrays.copyOf(data, data.length, String[].class);
        // Two-digit day, abbreviated month name in the default locale, two-digit year.
        final SimpleDateFormat format = new SimpleDateFormat("dd MMM yy");
        final Date currentDate = new Date(Calendar.getInstance().getTimeInMillis());

        // Kept in a field because onPostExecute shows it in the result message.
        this.exportName = stringArray[1];

        // The directory for this export name is created before any export below writes into it.
        ReceiptPrinter.getInstance();
        ReceiptPrinter.createDirectory(this.exportName);

        // 1024: export, 1025: export for mail, 1026: export for viewing
        switch (Integer.parseInt(stringArray[0])) {
            // Plain export passes false. The sheet label is "Blocks" when isFlagThreeSet holds and
            // "Routes" otherwise, the same split every dialog in this package follows.
            case 1024:
                if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
                    fileName = ReportExporter.exportRoutes(routes, this.routes.routeList,
                            this.exportName, false, ReceiptPrinter
                            .getInstance().getOwnerTycoon(routes)
                            .getDisplayName(), "Blocks", format
                            .format(currentDate));
                } else {
                    fileName = ReportExporter.exportRoutes(routes, this.routes.routeList,
                            this.exportName, false, ReceiptPrinter
                            .getInstance().getOwnerTycoon(routes)
                            .getDisplayName(), "Routes", format
                            .format(currentDate));
                }
                break;

            // Export for mail is the only case that passes true to exportRoutes.
            case 1025:
                if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
                    fileName = ReportExporter.exportRoutes(routes, this.routes.routeList,
                            this.exportName, true, ReceiptPrinter
                            .getInstance().getOwnerTycoon(routes)
                            .getZone(), "Blocks", format
                            .format(currentDate));
                } else {
                    fileName = ReportExporter.exportRoutes(routes, this.routes.routeList,
                            this.exportName, true, ReceiptPrinter
                            .getInstance().getOwnerTycoon(routes)
                            .getZone(), "Routes", format
                            .format(currentDate));
                }
                break;

            // Viewing writes the file with the same arguments as a plain export. Opening it
            // happens later, in onPostExecute.
            case 1026:
                if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
                    ReportExporter.exportRoutes(routes, this.routes.routeList,
                            this.exportName, false, ReceiptPrinter
                            .getInstance().getOwnerTycoon(routes)
                            .getDisplayName(), "Blocks", format
                            .format(currentDate));
                } else {
                    ReportExporter.exportRoutes(routes, this.routes.routeList,
                            this.exportName, false, ReceiptPrinter
                            .getInstance().getOwnerTycoon(routes)
                            .getDisplayName(), "Routes", format
                            .format(currentDate));
                }
                break;
        }

        // The code is returned so onPostExecute, on the UI thread, can pick the follow-up. A code
        // other than the three above exports nothing and matches no case there either.
        return Integer.parseInt(stringArray[0]);
    }

    /**
     * Called in UI thread after report exporting it will update UI on basis of
     * action done that is - save report or share on Email or view in local
     * application
     */
    @Override
    protected final void onPostExecute(final Object result) {
        // Never null, since doInBackground always returns an Integer.
        final Integer action = (Integer) result;

        // remove progress dialog
        if (this.progressDialog != null) {
            // The dialog is still null when onPreExecute saw an unknown action code.
            this.progressDialog.dismiss();
        }

        switch (action) {
            // Export and mail both end with a confirmation naming the export and the file label.
            case 1024:
            case 1025: {
                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
                        this.routes);
                if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
                    alertBuilder.setTitle("Blocks");
                    alertBuilder.setMessage(this.routes
                            .getString(2131099899)
                            + " " + this.exportName + " as " + fileName);
                } else {
                    alertBuilder.setTitle("Routes");
                    alertBuilder.setMessage(this.routes
                            .getString(2131099898)
                            + " " + this.exportName + " as " + fileName);
                }
                alertBuilder.setNeutralButton("OK",
                        new ExportOkListener(this));
                alertBuilder.show();
                break;
            }

            // Viewing opens the sheet from the Exports subfolder that matches the current Blocks
            // or Routes wording.
            case 1026:
                if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
                    DocumentHelper.openExcel(routes,
                            "Exports" + File.separator + "Blocks",
                            "blocks.xls");
                } else {
                    DocumentHelper.openExcel(routes,
                            "Exports" + File.separator + "Routes",
                            "routes.xls");
                }
                break;
        }
    }

    /**
     * Called before doing in background work in UI thread and will show
     * progress dialog to indicate user routes are getting exporting
     */
    @Override
    protected final void onPreExecute() {
        // Runs on the UI thread before doInBackground. An unknown action code shows no dialog.
        switch (this.action) {
            case 1024:
            case 1025:
                if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
                    this.progressDialog = ProgressDialog.show(this.routes, "",
                            "Exporting Blocks please wait...");
                } else {
                    this.progressDialog = ProgressDialog.show(this.routes, "",
                            "Exporting Routes please wait...");
                }
                break;

            case 1026:
                if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
                    this.progressDialog = ProgressDialog.show(this.routes, "",
                            "Loading Blocks please wait...");
                } else {
                    this.progressDialog = ProgressDialog.show(this.routes, "",
                            "Loading Routes please wait...");
                }
                break;
        }
    }
}
