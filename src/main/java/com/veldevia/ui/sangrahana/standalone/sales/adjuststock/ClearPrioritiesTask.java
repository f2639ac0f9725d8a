/*
 * Resets the sales priority of each commodity in the screen's list to 0 in the background, then
 * reloads the list and builds a fresh adapter. onPreExecute shows a progress dialog. onPostExecute
 * dismisses it, installs the adapter that doInBackground built, and reports whether any row
 * failed. The reload takes all commodities when categoryId is null, otherwise only those in that
 * category.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClearPrioritiesTask extends AsyncTask<Object, Object, Object> {
    final PriorityPositionTableEditScreen screen;
    private ProgressDialog progressDialog;
    /**
     * Set when any row's update throws and never reset on this instance.
     */
    private boolean clearFailed;
    
    private ClearPrioritiesTask(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    ClearPrioritiesTask(final PriorityPositionTableEditScreen screen, final byte ignored) {
        this(screen);
    }
    
    
    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Clearing all priorities please wait...");
    }
    
    
    @Override
    protected Object doInBackground(final Object... objects) {
        return clearPriorities();
    }
    
    
    @Override
    protected void onPostExecute(final Object result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        
        // The adapter is installed here on the UI thread; clearPriorities only builds it, off the
        // main thread.
        screen.setListAdapter(screen.adapter);
        if (clearFailed) {
            ReceiptPrinter.getInstance().showShortToast(screen, "Some priorities could not be cleared..");
        } else {
            ReceiptPrinter.getInstance().showShortToast(screen, "All priorities cleared Successfully..");
        }
    }
    
    
    private Void clearPriorities() {
        if (screen.items != null) {
            
            for (int j = 0; j < screen.items.size(); j++) {
                
                final CommoditiesItem commodityItem = screen.items.get(j);
                // The tax-group field carries the value written for the SALES_PRIORITY column, as
                // in AddPrioritiesTask.
                commodityItem.setTaxGroup(0);
                final String[] columns = {"SALES_PRIORITY"};
                try {
                    CursorItemReader.getInstance().updateRecord(
                            12,
                            columns, commodityItem,
                            "COMMODITY_ID=" + ReceiptPrinter.getInstance().quote(commodityItem.getName()),
                            false);
                } catch (final DbException dbException) {
                    // A failed row is logged and skipped, and the toast reports the failure.
                    clearFailed = true;
                    dbException.printStackTrace();
                } catch (final Exception exception) {
                    clearFailed = true;
                    exception.printStackTrace();
                }
            }
        }
        
        // The reload runs whatever the outcome of the loop, so the list and adapter are rebuilt
        // even after failures.
        if (screen.categoryId == null) {
            screen.items = ReceiptPrinter.getInstance().loadCommodities(screen, true, null);
        } else {
            screen.items = ReceiptPrinter.getInstance().getCommoditiesForCategory(screen.categoryId);
        }
        screen.adapter = new PriorityRowAdapter(screen, screen, screen.items);
        // Selection returns to the first row of the rebuilt list.
        screen.selectedIndex = 0;
        return null;
    }

}
