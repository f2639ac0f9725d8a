/*
 * Rebuilds the commodity rows of AdjustAllStockAndPrice in three steps. On the main thread it
 * clears screen.table and shows a loading dialog. In the background it builds one LinearLayout of
 * rows from the list passed to execute, using AdjustAllStockAndPrice.buildCommodityRows. Finally
 * it adds that layout to the table and closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.veldevia.db.items.CommoditiesItem;

import java.util.ArrayList;

final class LoadListTask extends AsyncTask<ArrayList<CommoditiesItem>, Object, LinearLayout> {
    final AdjustAllStockAndPrice screen;
    ProgressDialog loadingDialog;

    LoadListTask(AdjustAllStockAndPrice screen) {
        this.screen = screen;
    }

    @Override
    protected final void onPreExecute() {
        // Clearing first leaves the table with a single child after each load, and
        // SaveClickListener reads its rows from child 0.
        if(screen.table.getChildCount()>0) {
            screen.table.removeAllViews();
        }
        loadingDialog=ProgressDialog.show(screen,null,"Please wait while loading...");
    }

    @Override
    protected final LinearLayout doInBackground(final ArrayList<CommoditiesItem>... params) {
        return AdjustAllStockAndPrice.buildCommodityRows(screen, params[0]);
    }

    @Override
    protected final void onPostExecute(final LinearLayout result) {
        screen.table.addView(result);
        if(loadingDialog!=null){
            loadingDialog.cancel();
        }
    }
}
