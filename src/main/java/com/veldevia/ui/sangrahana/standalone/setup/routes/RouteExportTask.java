/*
 * Exports records to a spreadsheet file in the background from RouteSetupOptionScreen.
 * exportRoutes loads rows with table code 9, sorted by CATEGORY_NAME. Depending on the mode
 * string, it then calls ReportExporter.exportToExcel with either the owner's display name or the
 * owner's zone. onPostExecute reads the fileLabel, fileName and queryFailed fields that
 * exportRoutes set, and shows either a failure alert or a completion message. AsyncTask runs
 * onPostExecute after doInBackground returns, so these fields are complete when they are read.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ReportExporter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

final class RouteExportTask extends AsyncTask {

    /**
     * fileName is set only by the two export cases; for any other mode it keeps its default of
     * null.
     */
    private String fileLabel, fileName;
    private ProgressDialog progressDialog;
    /**
     * Set only when the query throws DbException; onPostExecute checks it first.
     */
    private boolean queryFailed;
    final RouteSetupOptionScreen screen;

    protected final Object doInBackground(Object[] params) {
        // The parameters arrive as Object[], and copying them into a String[] throws
        // ArrayStoreException if any element is not a String.
        return exportRoutes(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    protected final void onPostExecute(Object obj) {
        if(progressDialog != null)
            progressDialog.dismiss();
        // The return keeps the completion message from appearing after the failure alert.
        if(queryFailed) {
            new AlertDialog.Builder(screen).setMessage("Exporting Routes failed.").setNeutralButton("OK", null).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        // This dialog is shown even when the mode matched nothing, and it names the file the export
        // wrote. fileLabel was set at the start of exportRoutes.
        builder.setMessage((new StringBuilder(String.valueOf(screen.getString(0x7f0600f9)))).append(" ").append(fileLabel).append(" with file name ").append(fileName).toString());
        builder.setNeutralButton("OK", new ExportDoneDialogListener(this));
        builder.show();
    }

    private RouteExportTask(RouteSetupOptionScreen routeoptionscreen) {
        super();
        screen = routeoptionscreen;
    }

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Exporting Routes please wait...");
    }

    /**
     * params[0] is the mode as a decimal string, and only "3" or "4" writes anything. params[1] is
     * the label shown afterwards. A non-numeric mode throws NumberFormatException on the
     * background thread. If the query fails, nothing is exported.
     */
    private Void exportRoutes(String selectedTerminalId[]) {
        ArrayList catagoryRowCollection = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
        String date = sdf.format(new Date(Calendar.getInstance().getTimeInMillis()));
        fileLabel = selectedTerminalId[1];
        try
        {
            DataManager dataManager = DataManager.getInstance();
            CursorItemReader database = dataManager.getDatabase();
             // The rows are ordered by CATEGORY_NAME, with the screen passed as the context.
             catagoryRowCollection = database.queryRecords(screen, 9, null, null, null, "CATEGORY_NAME");
        }
        catch(DbException e)
        {
            e.printStackTrace();
            queryFailed = true;
            return null;
        }
        // The mode is parsed only after a successful query, so a bad mode string can only surface
        // once the read has worked.
        int value = Integer.parseInt(selectedTerminalId[0]);
        switch(value) {
            case 3:
                ReceiptPrinter.getInstance();
                // Mode 3 passes false and the display name; mode 4 passes true and the zone. Both
                // use params[1] as the label and today's date formatted as dd MMM yy.
                fileName = ReportExporter.exportToExcel(screen, catagoryRowCollection, selectedTerminalId[1], false, ReceiptPrinter.getOwnerTycoon(screen).getDisplayName(), "Catagories", date);
                break;
            case 4:
                    ReceiptPrinter.getInstance();
                    fileName = ReportExporter.exportToExcel(screen, catagoryRowCollection, selectedTerminalId[1], true, ReceiptPrinter.getOwnerTycoon(screen).getZone(), "Catagories", date);
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    RouteExportTask(RouteSetupOptionScreen routeoptionscreen, byte b) {
        this(routeoptionscreen);
    }
}
