/*
 * Reads priorities from a spreadsheet file off the main thread and stages them as pending edits on
 * the screen. doInBackground picks the category-specific or the all-commodity importer by
 * categoryId. onPostExecute reloads the list, copies each imported value onto the matching item
 * and into priorityUpdates, rebuilds the adapter, and shows the text of the first result entry.
 * Nothing is written to the database here; priorityUpdates is the table that AddPrioritiesTask
 * writes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

import java.util.ArrayList;

final class ImportPrioritiesTask extends AsyncTask<String, Object, ArrayList<CommoditiesItem>> {
    final PriorityPositionTableEditScreen screen;
    private ProgressDialog progressDialog;
    
    private ImportPrioritiesTask(final PriorityPositionTableEditScreen screen) {
        this.screen = screen;
    }
    
    ImportPrioritiesTask(final PriorityPositionTableEditScreen screen, final byte ignored) {
        this(screen);
    }
    
    
    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Importing priorities Please wait...");
    }
    
    
    @Override
    protected ArrayList<CommoditiesItem> doInBackground(final String... params) {
        
        final String fileName = params[0];
        ArrayList<CommoditiesItem> items = null;
        
        if (screen.categoryId == null) {
            items = ExcelImporter.importCommodityPriorityWithoutCategory(screen, fileName);
        } else {
            items = ExcelImporter.importCommodityPriority(screen, fileName, screen.categoryId);
        }
        
        return items;
    }
    
    
    @Override
    protected void onPostExecute(final ArrayList<CommoditiesItem> result) {
        
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        
        if (screen.categoryId == null) {
            screen.items = ReceiptPrinter.getInstance().loadCommodities(screen, true, null);
        } else {
            screen.items = ReceiptPrinter.getInstance().getCommoditiesForCategory(screen.categoryId);
        }
        
        // Index 0 holds the message shown below, so matching starts at 1; a result of size 3, for
        // example, gives two rows to match. Each imported row is compared by name with every
        // loaded item, and a name that matches several items updates all of them.
        if (result.size() > 1) {
            for (int i = 1; i < result.size(); i++) {
                for (int j = 0; j < screen.items.size(); j++) {
                    if (result.get(i).getName().equals(screen.items.get(j).getName())) {
                        screen.items.get(j).setStock(
                                result.get(i).getTaxGroup());
                        // The imported value, carried in the tax-group field, is stored in the
                        // item's stock field, and that stock value goes into priorityUpdates under
                        // the commodity name.
                        screen.priorityUpdates.put(screen.items.get(j).getName(), screen.items.get(j).getStock());
                    }
                }
            }
        }
        
        screen.adapter = new PriorityRowAdapter(screen, screen, screen.items);
        screen.setListAdapter(screen.adapter);
        screen.selectedIndex = 0;
        
        // An empty result shows no dialog; otherwise entry 0's toString text is the message.
        if (result.size() != 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(screen);
            builder.setTitle("Import Results");
            builder.setMessage(((ArrayList<?>) result).get(0).toString());
            builder.setNegativeButton("Ok", new ImportResultDialogListener(this));
            builder.show();
        }
    }

}
