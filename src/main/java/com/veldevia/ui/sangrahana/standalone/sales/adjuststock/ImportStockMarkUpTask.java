/*
 * Reads mark-up values from the spreadsheet named in params[0] in the background, then reloads the
 * screen's items and copies each imported mark-up onto the item with the same name. Whether
 * screen.commodityId is null decides both the importer used and the list reloaded afterwards. Only
 * the in-memory items and a rebuilt list adapter change; nothing is written to the database here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.R;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.ExcelImporter;

import java.util.ArrayList;

final class ImportStockMarkUpTask extends AsyncTask {
    final AdjustAllCommodityPriceScreen screen;
    private ProgressDialog progressDialog;

    protected final Object doInBackground(Object parameters[]) {
        String filename[] = (String[]) parameters;
        ArrayList importData;
        if(screen.commodityId == null){
        	importData = ExcelImporter.importCommodityMarkUpWithoutCategory(screen, filename[0]);
        }else{
        	importData = ExcelImporter.importCommodityMarkUp(screen, filename[0]);
        }
        return importData;
    }

    protected final void onPostExecute(Object obj) {
        ArrayList messageList = (ArrayList)obj;
        if(progressDialog != null)
            progressDialog.dismiss();
        // The items are loaded again before merging, so edits made on the screen and not yet saved
        // are replaced by what loadCommodities or getCommoditiesForCategory return, plus the
        // imported mark-ups.
        if(screen.commodityId==null){
        	screen.items = ReceiptPrinter.getInstance().loadCommodities(screen, true, null);
        }else{
        	screen.items = ReceiptPrinter.getInstance().getCommoditiesForCategory(screen.commodityId);
        }
        
        // Entry 0 holds the result message, the rest are imported items
        if (messageList.size() > 1) {
            // Names must match exactly, and the inner loop does not stop at the first match, so
            // every item with that name takes the mark-up. For example, an imported A at 5 against
            // items A and B sets A to 5 and leaves B unchanged.
            for (int i = 1; i < messageList.size(); i++) {
                int j = 0;
                do {
                	if (j >= screen.items.size())
                		break;
                	if (((CommoditiesItem) messageList.get(i)).getName().equals(((CommoditiesItem) screen.items.get(j)).getName()))
                		((CommoditiesItem) screen.items.get(j)).setMarkup(((CommoditiesItem) messageList.get(i)).getMarkup());
                    j++;
                } while (true);
            }
        }
        screen.adapter = new AdjustAllCommodityPriceAdapter(screen, screen, R.layout.add_commodity_price_listitem, screen.items);
        screen.setListAdapter(screen.adapter);
        // An empty result list shows no dialog at all.
        if (messageList.size() != 0) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
            builder.setTitle("Import Results");
            builder.setMessage(messageList.get(0).toString());
            android.content.DialogInterface.OnClickListener onclicklistener = new ImportDialogListener(this);
            builder.setNegativeButton("Ok", onclicklistener);
            builder.show();
        }
        return;
    }

    private ImportStockMarkUpTask(AdjustAllCommodityPriceScreen Screen) {
        super();
        screen = Screen;
    }

    ImportStockMarkUpTask(AdjustAllCommodityPriceScreen Screen,
            byte byte0) {
        this(Screen);
    }

    protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(screen, "", "Importing Stock mark up Please wait...");
    }
}
