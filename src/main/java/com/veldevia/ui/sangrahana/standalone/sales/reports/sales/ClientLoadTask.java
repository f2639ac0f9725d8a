/*
 * Loads the client-wise report rows in the background, then lists them through a ClientItemAdapter
 * on the UI thread. loadClients replaces sales.reportItems with the rows returned for the filter's
 * query. For each row it looks up the client record whose CLIENT_ID equals the row's product name
 * and copies that record's material into the row. The adapter must be built after this step, since
 * it wraps the replaced list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

import java.util.ArrayList;

/**
 * Load the report items from the database and resolve their client names.
 */
class ClientLoadTask extends AsyncTask<Object, Object, Object> {
    final ClientWiseSales sales;
    private ProgressDialog progressDialog;

    public ClientLoadTask(ClientWiseSales activity) {
        this.sales = activity;
    }

    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(sales, "", "Please wait while loading...");
    }

    protected Object doInBackground(Object... params) {
        return loadClients();
    }

    protected void onPostExecute(Object unused) {
        ClientItemAdapter adapter = new ClientItemAdapter(sales, sales, sales.reportItems);
        sales.setListAdapter(adapter);
        // The dialog is closed only after the adapter is in place, so the list already has its
        // rows when loading ends.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private Void loadClients() {
        sales.reportItems = DataManager.getInstance().getDatabase().fetchRefunds(ClientWiseSales.getReportQuery(sales.filterData));
        for (int i = 0; i < sales.reportItems.size(); i++) {
            ProductInfo2 p = (ProductInfo2) sales.reportItems.get(i);
            ArrayList<ProductInfo2> list = null;

            String[] filter = new String[]{"CLIENT_NAME"};
            try {

                // A failed query prints its trace and leaves list null, so that row keeps its
                // material as fetched.
                list = DataManager.getInstance().getDatabase().queryRecords(sales, 16, filter, "CLIENT_ID=\"" + p.getProductName() + "\"", null, null);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the first matching record is used; no match leaves the row unchanged.
            if (list != null && !list.isEmpty()) {
                ProductInfo2 pt = list.get(0);
                p.setMaterial(pt.getMaterial());
            }
        }
        return null;
    }
}
