/*
 * Exports the route's clients to a spreadsheet off the main thread. onPreExecute shows a progress
 * dialog worded by the constructor's mode. doInBackground reads params[0] as the export kind and
 * params[1] as a label, queries the clients and hands them to ReportExporter. onPostExecute closes
 * the progress dialog; for kinds 1024 and 1025 it reports the saved file name, and for 1026 it
 * opens the workbook. Mode and params[0] are separate inputs, so a caller that passes different
 * values gets progress text for one kind and results for another.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class ExportTask extends AsyncTask {
    /**
     * Set in onPreExecute only for modes 1024 to 1026; for any other mode it stays null and
     * onPostExecute skips the dismiss.
     */
    private ProgressDialog progressDialog;
    final ClientsByRoute route;
    private int mode;
    /**
     * label is taken from params[1] and fileName from the 1024/1025 export, both in the background
     * step, and onPostExecute reads them on the main thread.
     */
    private String label, fileName;

    ExportTask(ClientsByRoute route, int mode) {
        super();
        this.route = route;
        this.mode = mode;
    }

    ExportTask(ClientsByRoute route, int mode, byte unused) {
        this(route, mode);
    }

    protected final Object doInBackground(Object[] params) {
        return this.exportClients(((String[])params));
    }

    protected final void onPostExecute(Object result) {
        // A result outside 1024 to 1026 falls through the switch, so only the progress dialog is
        // closed.
        Integer code = (Integer)result;
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        AlertDialog.Builder builder;
        switch (code.intValue()) {
            // 1024 and 1025 show a completion dialog. For route "North" and label L, the message
            // ends "L as North_clients.xls", the name the export wrote.
            case 1024:
            case 1025: {
                builder = new AlertDialog.Builder(this.route);
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(this.route)) {
                    builder.setTitle("Flats");
                }
                else {
                    builder.setTitle("Clients");
                }

                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(this.route)) {
                    builder.setMessage(String.valueOf(this.route.getString(2131099891)) + " " + this.label + " as " + fileName);
                }
                else {
                    builder.setMessage(String.valueOf(this.route.getString(2131099890)) + " " + this.label + " as " + fileName);
                }

                builder.setNeutralButton("OK", new ExportResultListener(this));
                builder.show();
                break;
            }
            case 1026: {
                // Kind 1026 rebuilds the name from the route name instead of using the exporter's
                // return value; route East gives East_clients.xls under Exports/Client, joined
                // with the platform separator.
                String fileName = String.valueOf(this.route.routeName) + "_clients.xls";
                String folder = "Exports" + File.separator + "Client";
                DocumentHelper.openExcel(this.route, folder, fileName);
            }
        }
    }

    protected final void onPreExecute() {
        switch(this.mode) {
            case 1024:
            case 1025: {
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(this.route)) {
                    this.progressDialog = ProgressDialog.show(this.route, "", "Exporting Flats Please wait...");
                    break;
                }

                this.progressDialog = ProgressDialog.show(this.route, "", "Exporting Clients Please wait...");
                break;
            }
            case 1026: {
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(this.route)) {
                    this.progressDialog = ProgressDialog.show(this.route, "", "Loading Flats please wait...");
                    break;
                }

                this.progressDialog = ProgressDialog.show(this.route, "", "Loading Clients please wait...");
                break;
            }
        }
    }

    private Integer exportClients(String[] params) {
        // params must hold at least two strings, and the label also names the directory created
        // before any query runs.
        this.label = params[1];
        ReceiptPrinter.getInstance();
        ReceiptPrinter.createDirectory(this.label);
        // Formatted as two-digit day, abbreviated month name and two-digit year in the default
        // locale, and passed to each exportReport call.
        String date = new SimpleDateFormat("dd MMM yy").format(new Date(Calendar.getInstance().getTimeInMillis()));
        ArrayList clients = null;
        try {
            // Route id "0" or "Default" selects every ROLE=2 record; any other id adds a
            // ROUTE_ID_STRING condition on the quoted id. Both queries sort by NAME.
            if (this.route.routeId.equals("0") || (this.route.routeId.equals("Default"))) {
                clients = DataManager.getInstance().getDatabase().queryRecords(this.route, 3, null, "ROLE=2", null, "NAME");
            }
            else {
                ReceiptPrinter.getInstance();
                clients = DataManager.getInstance().getDatabase().queryRecords(this.route, 3, null, "ROLE=2 AND ROUTE_ID_STRING = " + ReceiptPrinter.quote(this.route.routeId), null, "NAME");
            }
        }
        catch(DbException e) {
            // On failure nothing is exported and no result dialog is shown.
            e.printStackTrace();
            return Integer.valueOf(-1);
        }

        // Kinds 1024 and 1025 differ only in the boolean passed to exportReport. Kind 1026 exports
        // like 1024 but discards the returned name.
        switch (Integer.parseInt(params[0])) {
            case 1024: {
                ReceiptPrinter.getInstance();
                fileName = ReportExporter.exportReport(this.route, this.route.routeName, clients, this.label, false, ReceiptPrinter.getOwnerTycoon(this.route).getZone(), "Clients", date);
                break;
            }
            case 1025: {
                ReceiptPrinter.getInstance();
                fileName = ReportExporter.exportReport(this.route, this.route.routeName, clients, this.label, true, ReceiptPrinter.getOwnerTycoon(this.route).getZone(), "Clients", date);
                break;
            }
            case 1026: {
                ReceiptPrinter.getInstance();
                ReportExporter.exportReport(this.route, this.route.routeName, clients, this.label, false, ReceiptPrinter.getOwnerTycoon(this.route).getZone(), "Clients", date);
                break;
            }
        }

        // A non-numeric params[0] has already thrown NumberFormatException at the switch above;
        // otherwise the same kind that chose the export branch is returned.
        return Integer.parseInt(params[0]);
    }
}
