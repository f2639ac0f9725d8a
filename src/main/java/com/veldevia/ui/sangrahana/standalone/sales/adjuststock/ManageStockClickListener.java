/*
 * Opens a dialog listing the stock_option strings for StockCategories and passes the picked index
 * to ManageStockItemListener, which reloads the list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.app.AlertDialog;
import android.view.View;

final class ManageStockClickListener
	implements android.view.View.OnClickListener
{

	final StockCategories categories;
	
	private ManageStockClickListener(StockCategories categories)
	{
	super();
	this.categories = categories;
	
	}

	/**
	 * The byte is ignored; it only lets package code reach the private constructor.
	 */
	ManageStockClickListener(StockCategories categories, byte unused)
	{
	this(categories);
	
	}
	
	public final void onClick(View v)
	{
	AlertDialog.Builder builder = new AlertDialog.Builder(categories);
	builder.setTitle("Manage Stcok");
	builder.setItems(categories.getResources().getStringArray(R.array.stock_option), new ManageStockItemListener(this));
	builder.show();
	
	
	
	}
	
	
}
