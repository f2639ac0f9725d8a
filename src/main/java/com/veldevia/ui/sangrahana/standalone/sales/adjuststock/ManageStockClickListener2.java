/*
 * Shows the "Manage Stock" choice dialog for the stock list, taking its entries from a string
 * array resource.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class ManageStockClickListener2 implements View.OnClickListener
{

	private ManageStockClickListener2(StockCommodityList stockcommoditylist)
	{
		super();
		list = stockcommoditylist;
	}

	ManageStockClickListener2(StockCommodityList stockcommoditylist, byte ignored)
	{
		this(stockcommoditylist);
	}

	public final void onClick(View view)
	{
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(list);
		builder.setTitle("Manage Stock");
		// Only positions 0 and 1 of that array are acted on, by ManageStockOptionListener.
		builder.setItems(list.getResources().getStringArray(R.array.managestockoptions), new ManageStockOptionListener(this));
		builder.show();
	}

	final StockCommodityList list;
}
