/*
 * Exports clients or flats to a spreadsheet off the UI thread and reports the outcome on it.
 * onPreExecute shows a progress dialog chosen by the constructor mode. doInBackground reads the
 * ROLE=2 records and hands them to ReportExporter. onPostExecute dismisses the dialog and then
 * either shows the saved file name or opens the exported workbook. The constructor mode and the
 * first execute argument must hold the same code, because onPreExecute reads the field while the
 * background work and onPostExecute use the parsed argument. Every label switches between Flats
 * and Clients on ReceiptPrinter.isFlagThreeSet.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.Tycoon;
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

// Modes: 1024 = export all, 1025 = export unpaid, 1026 = export and open the file.
final class ExportTask2 extends AsyncTask<String, Void, Integer> {

    /**
     * Used as the context for the database query, the exporter, the dialogs and the Flats or
     * Clients choice.
     */
    final TycoonClientsScreen screen;
    /**
     * Set once in the constructor and read only by onPreExecute to pick the progress message.
     */
    private int mode;
    /**
     * exportName comes from the second execute argument. fileName is what ReportExporter returns
     * for modes 1024 and 1025 and is shown in the result message; it stays unset for 1026.
     */
    private String exportName, fileName;
    /**
     * Created in onPreExecute. It stays null when the mode matches no case, which is why
     * onPostExecute checks it before dismissing.
     */
    private ProgressDialog progressDialog;

    @Override
    protected final Integer doInBackground(final String... exportFileNames) {
        return exportData(exportFileNames);
    }

    /**
     * Expects callArgs[0] to be a mode code as decimal text and callArgs[1] to be the export name.
     * Fewer than two arguments throws ArrayIndexOutOfBoundsException at once. Non-numeric text in
     * callArgs[0] throws NumberFormatException only after the query has run.
     */
    private Integer exportData(final String... callArgs) {
        exportName = callArgs[1];
        ArrayList<Tycoon> tycoons = null;
        ReceiptPrinter.getInstance();
        // The directory for this export name is created before the query runs, so it exists even
        // when the query fails.
        ReceiptPrinter.createDirectory(exportName);
        // Formats today's date as day, short month name and two-digit year. The exporter receives
        // that text with every export.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
        final Date date = new Date(Calendar.getInstance().getTimeInMillis());
        final String string = sdf.format(date);
        try {
            // Only rows with ROLE=2 are exported, ordered by NAME. On DbException nothing is
            // exported and no mode is returned.
            tycoons = (ArrayList<Tycoon>) DataManager.getInstance().getDatabase().queryRecords(screen, 3, null, "ROLE=2", null, "NAME");
        } catch (DbException e) {
            e.printStackTrace();
            return -1;
        }
        // The fourth exporter argument is false for 1024 and 1026 and true for 1025. The owner
        // tycoon's zone and the Flats or Clients label go with it. Any other code exports nothing
        // but is still returned.
        switch (Integer.parseInt(callArgs[0])) {
            case 1024:
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(screen)) {
                    ReceiptPrinter.getInstance();
                    fileName = ReportExporter.exportTycoons(screen, tycoons, exportName, false, ReceiptPrinter.getOwnerTycoon(screen).getZone(), "Flats", string);
                } else {
                    ReceiptPrinter.getInstance();
                    fileName = ReportExporter.exportTycoons(screen, tycoons, exportName, false, ReceiptPrinter.getOwnerTycoon(screen).getZone(), "Clients", string);
                }
                break;
            case 1025:
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(screen)) {
                    ReceiptPrinter.getInstance();
                    fileName = ReportExporter.exportTycoons(screen, tycoons, exportName, true, ReceiptPrinter.getOwnerTycoon(screen).getZone(), "Flats", string);
                } else {
                    ReceiptPrinter.getInstance();
                    fileName = ReportExporter.exportTycoons(screen, tycoons, exportName, true, ReceiptPrinter.getOwnerTycoon(screen).getZone(), "Clients", string);
                }
                break;
            case 1026:
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(screen)) {
                    ReceiptPrinter.getInstance();
                    // For 1026 the returned file name is discarded, and onPostExecute opens the
                    // workbook from a fixed path instead.
                    ReportExporter.exportTycoons(screen, tycoons, exportName, false, ReceiptPrinter.getOwnerTycoon(screen).getZone(), "Flats", string);
                } else {
                    ReceiptPrinter.getInstance();
                    ReportExporter.exportTycoons(screen, tycoons, exportName, false, ReceiptPrinter.getOwnerTycoon(screen).getZone(), "Clients", string);
                }
                break;
        }
        // Returning the parsed code lets onPostExecute choose the result view; for example,
        // execute("1025", name) returns 1025.
        return Integer.parseInt(callArgs[0]);
    }

    @Override
    protected final void onPreExecute() {
        // Reads the constructor mode, not the execute arguments. A code outside 1024 to 1026 shows
        // no dialog and leaves progressDialog null.
        switch (mode) {
            case 1024:
            case 1025:
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(screen)) {
                    progressDialog = ProgressDialog.show(screen, "", "Exporting Flats Please wait...");
                } else {
                    progressDialog = ProgressDialog.show(screen, "", "Exporting Clients Please wait...");
                }
                break;
            case 1026:
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(screen)) {
                    progressDialog = ProgressDialog.show(screen, "", "Loading Flats please wait...");
                } else {
                    progressDialog = ProgressDialog.show(screen, "", "Loading Clients please wait...");
                }
            default:
                break;
        }
    }

    @Override
    protected final void onPostExecute(Integer s) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // s is -1 after a query failure, which matches no case, so only the progress dialog is
        // dismissed.
        switch (s) {
            case 1024:
            case 1025:
                final AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(screen)) {
                    builder.setTitle("Flats");
                    // The message joins a string resource, the export name and the returned file
                    // name with a space and " as ".
                    builder.setMessage(screen.getString(2131099891) + " " + exportName + " as " + fileName);
                } else {
                    builder.setTitle("Clients");
                    builder.setMessage(screen.getString(2131099890) + " " + exportName + " as " + fileName);
                }
                builder.setNeutralButton("OK", new CancelDialogListener2(this));
                builder.show();
                break;
            case 1026:
                ReceiptPrinter.getInstance();
                if (ReceiptPrinter.isFlagThreeSet(screen)) {
                    // Opens a fixed workbook under Exports/Flat or Exports/Client, built with the
                    // platform file separator, rather than the name the exporter returned.
                    DocumentHelper.openExcel(screen, "Exports" + File.separator + "Flat", "flats.xls");
                } else {
                    DocumentHelper.openExcel(screen, "Exports" + File.separator + "Client", "clients.xls");
                }
        }
    }

    private ExportTask2(TycoonClientsScreen screen, final int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    /**
     * The byte argument is ignored. This package-visible constructor is the only way other classes
     * reach the private one.
     */
    ExportTask2(TycoonClientsScreen screen, final int mode, byte b) {
        this(screen, mode);
    }
}
