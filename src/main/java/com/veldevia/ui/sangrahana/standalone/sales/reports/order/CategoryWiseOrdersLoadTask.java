/*
 * Loads the category summary rows for the current filter off the UI thread and then shows them in
 * the activity's list. The rows go into order.categories, which the export tasks later read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;

final class CategoryWiseOrdersLoadTask extends AsyncTask
{
    private ProgressDialog progressDialog;
    
    final CategoryWiseOrder order;
    
    protected final void onPreExecute()
    {
        progressDialog = ProgressDialog.show(order, "", "Please wait while loading...");
    }
    
    protected final Object doInBackground(Object aobj[])
    {
        order.categories = DataManager.getInstance().getDatabase().fetchCustomerRows(CategoryWiseOrder.buildSummaryQuery(order.filterData));
        return null;
    }
    
    protected final void onPostExecute(Object obj)
    {
        // The adapter is created and attached in onPostExecute because setListAdapter changes
        // views, which must happen on the UI thread.
        order.adapter = new CategoryWiseOrderAdapter(order, order, order.categories);
        order.setListAdapter(order.adapter);
        if(progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }
    
    public CategoryWiseOrdersLoadTask(CategoryWiseOrder order)
    {
        super();
        this.order = order;
    }
}
