/*
 * Writes every item on the commodity price screen back to the database in the background, updating
 * four price and mark-up columns of the row whose COMMODITY_ID matches the item's name. A row that
 * fails is logged and recorded in saveFailed without stopping the loop, and onPostExecute uses
 * that flag to choose its toast.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SaveChangesTask extends AsyncTask {
    ProgressDialog progressDialog;
    final AdjustAllCommodityPriceScreen screen;
    boolean saveFailed;


    protected final Object doInBackground(Object[] aobj) {
        return saveCommodities();
    }

    /**
     * The toast and finish run after the whole loop; the screen stays open if any row failed.
     */
    protected final void onPostExecute(Object obj) {
        if (progressDialog != null)
            progressDialog.cancel();
        if (saveFailed) {
            ReceiptPrinter.getInstance().showShortToast(screen, "Some changes could not be saved.");
            return;
        }
        ReceiptPrinter.getInstance().showShortToast(screen, "All changes are saved successfuly.");
        screen.finish();
    }
    
    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, null, "Saving changes please wait.");
        return;
    }

    private SaveChangesTask(AdjustAllCommodityPriceScreen Screen) {
        super();
        screen = Screen;
    }

	private Void saveCommodities() {
        // An empty list writes nothing and leaves saveFailed false, so the screen reports success
        // and closes.
        for (int index = 0; index < screen.items.size(); index++) {
            CommoditiesItem commoditiesItem = (CommoditiesItem) screen.items.get(index);
            String s[] = { "AMOUNT_PER_UNIT", "SALES_MARKUP_PERCENT", "AVG_PURCHASE_PRICE", "MRP" };
            try {
	            // The filter compares COMMODITY_ID with getName, so an item's name field must hold
	            // its id for the update to reach its row.
	            DataManager.getInstance().getDatabase().updateRecord(13, s, commoditiesItem,
	            		"COMMODITY_ID = " + ReceiptPrinter.getInstance().quote(commoditiesItem.getName()),
	                    false);
	        } catch (Exception exception) {
            	saveFailed = true;
            	exception.printStackTrace();
	        }
        }

        return null;
    }

    SaveChangesTask(AdjustAllCommodityPriceScreen Screen,
            byte byte0) {
        this(Screen);
    }
}
