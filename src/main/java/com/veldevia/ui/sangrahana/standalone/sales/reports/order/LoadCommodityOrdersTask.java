/*
 * Loads the commodity-wise orders off the UI thread and then displays them. doInBackground runs
 * the query built from the activity's filterData and stores the rows in its items field.
 * onPostExecute wraps those items in a CommodityOrderListAdapter, keeps it in loader and sets it
 * as the list adapter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;

final class LoadCommodityOrdersTask extends AsyncTask {

	final CommodityWiseOrder commodityOrder;
	public LoadCommodityOrdersTask(CommodityWiseOrder commodityOrder){
		this.commodityOrder = commodityOrder;
	}

	private ProgressDialog progressDialog;
	
	protected final void onPreExecute() {
        progressDialog = ProgressDialog.show(this.commodityOrder, "", 
        		"Please wait while loading...");
    }
    
    protected final Object doInBackground(Object... args) {
    	this.commodityOrder.items = DataManager.getInstance().getDatabase().fetchAdjustments(
    											CommodityWiseOrder.buildCommodityWiseQuery(
    													this.commodityOrder.filterData));    	
		return null;
    }
    

    /**
     * This runs on the UI thread after the fetch, so items is set before the adapter reads it; the
     * progress dialog closes only after the list is bound.
     */
    protected final void onPostExecute(Object result) {
    	this.commodityOrder.loader = new CommodityOrderListAdapter(
    				this.commodityOrder, this.commodityOrder, this.commodityOrder.items);
    	this.commodityOrder.setListAdapter(this.commodityOrder.loader);
    	
		if(progressDialog != null)
			progressDialog.dismiss();
    }
}
