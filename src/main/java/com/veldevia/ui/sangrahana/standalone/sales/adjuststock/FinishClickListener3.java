/*
 * Click handler that closes the stock list screen by finishing its activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class FinishClickListener3 implements View.OnClickListener
{

	private FinishClickListener3(StockCommodityList stockcommoditylist)
	{
		super();
		list = stockcommoditylist;
	}

	/**
	 * The byte argument is unused; this constructor only forwards to the private one.
	 */
	FinishClickListener3(StockCommodityList stockcommoditylist, byte ignored)
	{
		this(stockcommoditylist);
	}

	public final void onClick(View view)
	{
		list.finish();
	}

	final StockCommodityList list;
}
