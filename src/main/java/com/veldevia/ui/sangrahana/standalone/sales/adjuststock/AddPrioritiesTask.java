/*
 * Writes the pending priority edits held in the screen's priorityUpdates table to the database on
 * a background thread. onPreExecute shows a blocking progress dialog. doInBackground walks each
 * commodity ID in the table and updates its SALES_PRIORITY column. onPostExecute dismisses the
 * dialog, reports success or partial failure, reloads the list and re-enables the action view. The
 * table is cleared after the loop, so a later run writes only edits made after this one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

final class AddPrioritiesTask extends AsyncTask<Object, Object, Object> {
    final PriorityPositionTableEditScreen screen;
    private ProgressDialog progressDialog;
    /**
     * Set by any row whose update throws and read only in onPostExecute to pick the toast; it is
     * never reset, so an instance reports on a single run.
     */
    private boolean addFailed;
    
    private AddPrioritiesTask(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    /**
     * The byte parameter is not read; the call just delegates to the private constructor.
     */
    AddPrioritiesTask(final PriorityPositionTableEditScreen screen, final byte ignored) {
        this(screen);
    }
    
    
    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Priority is being updated. Please wait...");
    }
    
    
    @Override
    protected Object doInBackground(final Object... objects) {
        return savePriorities();
    }
    
    
    @Override
    protected void onPostExecute(final Object result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        
        if (addFailed) {
            ReceiptPrinter.getInstance().showShortToast(screen, "Some priorities could not be added.");
        } else {
            ReceiptPrinter.getInstance().showShortToast(screen, "Priority added successfully.");
        }
        screen.reloadItems();
        screen.actionView.setClickable(true);
        // Resets the selection to the first row after the reload.
        screen.selectedIndex = 0;
    }
    
    
    private Void savePriorities() {
        
        // Keys are commodity IDs and values are the new positions. A value that is not an Integer
        // fails the cast on the next line, which sits outside the try block.
        for (final Enumeration<String> e = screen.priorityUpdates.keys(); e.hasMoreElements(); ) {
            
            final String commodityID = e.nextElement();
            final int position = (Integer) screen.priorityUpdates.get(commodityID);
            final String[] columns = {"SALES_PRIORITY"};
            
            final CommoditiesItem item = new CommoditiesItem();
            
            try {
                CursorItemReader.getInstance().queryRecords(screen,
                        12,
                        columns,
                        "COMMODITY_ID=" + ReceiptPrinter.getInstance().quote(commodityID),
                        null, null);
                
                // The commodity ID goes in the item's name field and the position in its tax-group
                // field, and that item is passed to updateRecord with the SALES_PRIORITY column
                // list.
                item.setName(commodityID);
                item.setTaxGroup(position);
                
                CursorItemReader.getInstance().updateRecord(
                        12,
                        columns, item,
                        "COMMODITY_ID=" + ReceiptPrinter.getInstance().quote(commodityID), false);
            } catch (final Exception exception) {
                // A failing row is logged, skipped and reported, and the remaining rows still
                // update.
                addFailed = true;
                exception.printStackTrace();
            }
        }
        
        // The table is cleared even when some rows failed, so failed edits are dropped rather than
        // kept for another attempt.
        screen.priorityUpdates.clear();
        
        return null;
    }
}
