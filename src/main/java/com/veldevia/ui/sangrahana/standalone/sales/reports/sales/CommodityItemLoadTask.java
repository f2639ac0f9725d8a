/*
 * Loads the commodity-wise rows for sales.filterData on a worker thread into sales.commodityList.
 * Then, on the UI thread, it wraps them in a SalesItemAdapter and sets that as the screen's list,
 * with a progress dialog shown until the rows are in place.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;

/*package*/ final class CommodityItemLoadTask extends AsyncTask
{
	final CommodityWiseSales sales;
	
	public CommodityItemLoadTask (CommodityWiseSales sale)
	{
		sales = sale;
	}
	
	protected void onPreExecute ()
	{
		progressDialog = ProgressDialog.show(sales, "", "Please wait while loading...");
	}
	
	protected Object doInBackground (Object... params)
	{		
		sales.commodityList = DataManager.getInstance().getDatabase().fetchDiscountRows(CommodityWiseSales.buildQuery(sales.filterData));
		
		return null;
	}
	
	protected void onPostExecute (Object result)
	{
		// Built here rather than in doInBackground, because list adapters must be set on the UI
		// thread.
		sales.reportAdapter = new SalesItemAdapter(sales,sales,sales.commodityList);
		sales.setListAdapter(sales.reportAdapter);
		
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}
	
	private ProgressDialog progressDialog;
}
