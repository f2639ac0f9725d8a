/*
 * Click handler that empties the stock list's search box, so any search text is discarded in one
 * tap.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class ClearSearchClickListener4 implements View.OnClickListener
{

	ClearSearchClickListener4(StockCommodityList stockcommoditylist)
	{
		super();
		list = stockcommoditylist;
	}

	public final void onClick(View view)
	{
		list.searchBox.setText("");
	}

	final StockCommodityList list;
}
