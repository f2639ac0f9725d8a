/*
 * Runs the All Order Items report export off the UI thread, then tells the user where the result
 * went. onPreExecute shows a progress dialog. doInBackground writes the report through
 * ReportExporter into a folder chosen by a numeric mode and returns that mode. onPostExecute
 * closes the progress dialog and branches on the same mode. Export (1024) and mail (1025) show a
 * saved-to message with the file name stored during the background step, and print (1026) opens
 * the written sheet. The date range is read from the screen's selectedFromDate and selectedToDate
 * when the background step runs.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;
import com.veldevia.util.storage.ReportExporter;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * A background task that exports the All Order Items report to an Excel file
 * for export, mail or print.
 */
final class ExportOrderItemsTask extends AsyncTask {

    ExportOrderItemsTask( final OrdersOrderAndFilterScreen orderItemsOrderAndFilterScreen ) {
        this.screen = orderItemsOrderAndFilterScreen;
    }

    @Override
    protected final void onPreExecute() {
        // Kept in a field so onPostExecute can close it once the export is done.
        this.progressDialog = ProgressDialog.show( this.screen, "",
                        "Exporting All Order Items Report Please wait...");

    }

    @Override
    protected final Object doInBackground( final Object... params ) {
        // The params must arrive as a String array: index 0 holds the mode code as decimal text
        // and index 1 the base directory.
        final String[] args = ( String[] ) params;
        this.baseDir = args[1];

        // Each mode writes under baseDir/Reports/<AllOrderItems string>/<Export|Mail|Print>; for
        // baseDir "B" and mode 1024 the folder is "B/Reports/<name>/Export". Only the mail case
        // passes true for the boolean argument.
        switch ( Integer.parseInt( args[0] ) ) {
            // Export
            case 1024:
            	fileName = ReportExporter.exportOrderItems(this.screen, 1024, String
                        .valueOf( this.baseDir )
                        + File.separator + "Reports" + File.separator
                        + this.screen.getString( R.string.AllOrderItems ) + File.separator + "Export",
                        this.screen.selectedFromDate, this.screen.selectedToDate, false,
                        ReceiptPrinter.getInstance().getOwnerTycoon( this.screen ).getZone(),
                        String.valueOf( ReceiptPrinter.getInstance().getOwnerTycoon( this.screen ).getDisplayName() ) + " : All Order Items Report" );
                break;
            // Mail
            case 1025:
            	fileName = ReportExporter.exportOrderItems(this.screen, 1025
                        , String.valueOf( this.baseDir ) + File.separator
                        + "Reports" + File.separator
                        + this.screen.getString( R.string.AllOrderItems ) + File.separator + "Mail"  ,
                        this.screen.selectedFromDate, this.screen.selectedToDate, true,
                        ReceiptPrinter.getInstance().getOwnerTycoon( this.screen ).getZone(),
                        String.valueOf( ReceiptPrinter.getInstance().getOwnerTycoon( this.screen ).getDisplayName() ) + " : All Order Items Report" );
                break;
            // Print
            case 1026:
            	// Print keeps no returned file name; onPostExecute builds its own name to open.
            	ReportExporter.exportOrderItems(this.screen, 1026, String
                        .valueOf( this.baseDir ) + File.separator
                        + "Reports" + File.separator
                        + this.screen.getString( R.string.AllOrderItems ) + File.separator + "Print",
                        this.screen.selectedFromDate, this.screen.selectedToDate, false,
                        ReceiptPrinter.getInstance().getOwnerTycoon( this.screen ).getZone(),
                        String.valueOf( ReceiptPrinter.getInstance().getOwnerTycoon( this.screen ).getDisplayName() ) + " : All Order Items Report" );
                break;
            // Any other code exports nothing, and onPostExecute then matches no case, so it only
            // closes the progress dialog.
            default:
        }
        // The mode is parsed again and returned boxed as an Integer, which onPostExecute casts and
        // switches on.
        return Integer.parseInt( args[0] );
    }

    @Override
    protected final void onPostExecute( final Object result ) {
        AlertDialog.Builder builder;
        final Integer status = ( Integer ) result;
        String filename;
        SimpleDateFormat df;
        
        if ( this.progressDialog != null )
            this.progressDialog.dismiss();

        switch ( status ) {
            case 1024:
                // The name is the one the exporter wrote, under the Export folder.
                builder = new AlertDialog.Builder( this.screen );
                // fileName was written in doInBackground; AsyncTask makes that write visible here
                // on the UI thread.
                builder.setMessage( String.valueOf(
                                        this.screen.getString(R.string.msg_savedto) )
                				+ "/Export/" + fileName );
                                builder.setNeutralButton( "OK", new ExportDialogOkListener(this) );
                                builder.show();
                break;
            case 1025:
                builder = new AlertDialog.Builder( this.screen );
                builder.setMessage( String.valueOf(
                                        this.screen.getString(R.string.msg_savedto) )
                				+ "/Mail/" + fileName );

                builder.setNeutralButton( "OK", new MailDialogOkListener(this) );
                builder.show();
                break;
            case 1026:
                // The name joins the support and owner display names, "_All_Order_Items_", today's
                // date as day_month_two-digit-year, and ".xls"; for names "S" and "O" it reads
                // "S_O_All_Order_Items_<dd_MM_yy>.xls" before sanitizing.
                df = new SimpleDateFormat( "dd_MM_yy" );
                filename = ( String.valueOf(ReceiptPrinter.getInstance().getSupportTycoon( this.screen ).getDisplayName()) + "_" + 
                		String.valueOf(ReceiptPrinter.getInstance().getOwnerTycoon( this.screen ).getDisplayName())
                		+"_All_Order_Items_" + df.format( new Date( System.currentTimeMillis()  )  )+ ".xls" );
                filename = ReceiptPrinter.sanitizeFileName( filename );

                // This relative folder leaves out baseDir and ends in the same
                // Reports/<AllOrderItems>/Print suffix used in doInBackground.
                final String dirname = "Reports" + File.separator
                                + this.screen.getString( R.string.AllOrderItems ) + File.separator + "Print";

                DocumentHelper.openExcel( this.screen, dirname , filename );
                break;
        }
    }

    /**
     * Progress dialog shown while the report is being exported.
     */
    private ProgressDialog progressDialog;
    final OrdersOrderAndFilterScreen screen;
    /**
     * baseDir keeps args[1]; fileName holds the name ReportExporter returned for the export and
     * mail modes.
     */
    private String baseDir, fileName;
}
