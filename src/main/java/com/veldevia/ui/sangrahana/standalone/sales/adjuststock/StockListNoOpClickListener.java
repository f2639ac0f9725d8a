/*
 * Dialog click handler with an empty body, holding only a reference to the stock list screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class StockListNoOpClickListener implements DialogInterface.OnClickListener
{

	StockListNoOpClickListener(StockCommodityList stockcommoditylist)
	{
		super();
		list = stockcommoditylist;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}

	final StockCommodityList list;
}
