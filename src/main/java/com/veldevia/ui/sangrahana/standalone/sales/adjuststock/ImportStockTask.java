/*
 * Imports stock and price data in the background, behind a progress dialog, from the spreadsheet
 * path given as the first execute argument. When screen.itemId is set the import is limited to
 * that category; otherwise it covers every commodity. Afterwards, on the main thread, it reloads
 * the screen's commodity list and copies imported values onto entries with the same name. It also
 * records those values in newPurchasePrices and avgPurchasePrices, rebuilds the rows through
 * LoadListTask and shows the import summary in a dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

import java.util.ArrayList;

final class ImportStockTask extends AsyncTask<String, Object, ArrayList> {
    final AdjustAllStockAndPrice screen;
    private ProgressDialog progressDialog;

    ImportStockTask(AdjustAllStockAndPrice screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Importing Stock And Price Please wait...");
    }

    @Override
    protected final ArrayList doInBackground(final String... params) {
        if (screen.itemId == null) {
            return ExcelImporter.importCommodityStockAndPriceWithoutCategory(screen, params[0]);
        } else {
            return ExcelImporter.importCommodityStockAndPrice(screen, params[0], screen.itemId);
        }
    }

    @Override
    protected final void onPostExecute(final ArrayList result) {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        if (screen.itemId == null) {
            // The list is reloaded before the merge, so the rows start from freshly loaded records
            // with the imported values laid over them.
            screen.commodities = ReceiptPrinter.getInstance().loadCommodities(screen, true, null);
        }
        else {
            screen.commodities = ReceiptPrinter.getInstance().getCommoditiesForCategory(screen.itemId);
        }
        // the first entry holds the import summary, the rest are the imported commodities
        if (result.size() > 1) {
            // Matching is by name with a full scan of the list for each imported entry, and every
            // commodity with an equal name receives the values. Volume becomes base price,
            // discount becomes cost price, and markup is copied as is.
            for (int cCount = 1; cCount < result.size(); cCount++) {
                for (int sCount = 0; sCount < screen.commodities.size(); sCount++) {
                    if (((CommoditiesItem) result.get(cCount)).getName().equals(((CommoditiesItem) screen.commodities.get(sCount)).getName())) {
                        ((CommoditiesItem) screen.commodities.get(sCount)).setBasePrice(((CommoditiesItem) result.get(cCount)).getVolume());
                        ((CommoditiesItem) screen.commodities.get(sCount)).setCostPrice(((CommoditiesItem) result.get(cCount)).getDiscount());
                        ((CommoditiesItem) screen.commodities.get(sCount)).setMarkup(((CommoditiesItem) result.get(cCount)).getMarkup());
                        // Both maps are keyed by name, so a later imported entry with the same
                        // name overwrites an earlier one.
                        screen.newPurchasePrices.put(((CommoditiesItem) screen.commodities.get(sCount)).getName(), ((CommoditiesItem) screen.commodities.get(sCount)).getBasePrice());
                        screen.avgPurchasePrices.put(((CommoditiesItem) screen.commodities.get(sCount)).getName(), ((CommoditiesItem) screen.commodities.get(sCount)).getCostPrice());
                    }
                }
            }
        }
        // Rows are rebuilt even when the import returned only its summary, so the table always
        // reflects the reloaded list.
        new LoadListTask(screen).execute(screen.commodities);
        // Index 0 holds the summary, whose text becomes the dialog message; an empty result shows
        // no dialog.
        if (result.size() != 0) {
            AlertDialog.Builder altDialog = new AlertDialog.Builder(screen);
            altDialog.setTitle("Import Results");
            altDialog.setMessage(result.get(0).toString());
            altDialog.setNegativeButton("Ok", new ImportResultClickListener(this));
            altDialog.show();
        }
    }
}
