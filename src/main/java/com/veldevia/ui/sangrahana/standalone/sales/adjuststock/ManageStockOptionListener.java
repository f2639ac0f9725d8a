/*
 * Switches the stock list between regular and promo items and reloads it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ManageStockOptionListener implements DialogInterface.OnClickListener
{

	ManageStockOptionListener(ManageStockClickListener2 managestockclicklistener2)
	{
		super();
		manageStockClick = managestockclicklistener2;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Taps beyond position 1 are ignored.
		switch (which)
		{
		case 0:
			// isPromoItem is kept as the text "true" or "false", which the menus copy into
			// IS_PROMO_ITEM extras.
			manageStockClick.list.isPromoItem = "false";
			manageStockClick.list.loadCommodities(false);
			break;

		case 1:
			manageStockClick.list.isPromoItem = "true";
			manageStockClick.list.reloadCommodities();
			break;
		}
	}

	final ManageStockClickListener2 manageStockClick;
}
