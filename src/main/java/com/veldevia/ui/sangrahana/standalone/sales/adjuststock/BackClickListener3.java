/*
 * Finishes the StockCategories activity whenever the view it listens on is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class BackClickListener3
	implements android.view.View.OnClickListener
{

	final StockCategories categories;
	
	private BackClickListener3(StockCategories categories)
	{
	super();
	this.categories = categories;
	
	}

	/**
	 * The byte is ignored; this overload only exposes the private constructor to the package.
	 */
	BackClickListener3(StockCategories categories, byte unused)
	{
	this(categories);
	
	}
	
	public final void onClick(View v)
	{
	categories.finish();
	
	
	}
	
	
}
