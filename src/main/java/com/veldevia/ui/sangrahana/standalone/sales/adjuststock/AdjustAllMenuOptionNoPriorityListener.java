/*
 * Handles taps in the "All" menu shown when the priority option is off. It launches the same
 * screens with the same request codes as the full menu. Its cases must match
 * optionsWithoutPriority.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class AdjustAllMenuOptionNoPriorityListener implements android.content.DialogInterface.OnClickListener
{

	AdjustAllMenuOptionNoPriorityListener(AdjustAllMenuClickListener adjustallmenuclicklistener)
	{
		super();
		menu = adjustallmenuclicklistener;
	}

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		Intent intent;
		// With the priority entry absent, each index from 1 on equals the full menu's index minus
		// one: here 1 is mark-up and price, 2 is stock with cost price, 6 is print and 7 is help.
		switch (i)
		{
		case 0:
			intent = new Intent(menu.list, StockPositionTableEditScreen.class);
			intent.putExtra("IS_PROMO_ITEM", menu.list.isPromoItem);
			menu.list.startActivityForResult(intent, 8);
			break;


		case 1:
			menu.list.startActivityForResult(new Intent(menu.list, AdjustAllCommodityPriceScreen.class), 3);
			break;

		case 2:
			menu.list.startActivityForResult((new Intent(menu.list, AdjustAllStockAndPrice.class)).putExtra("IS_PROMO_ITEM", menu.list.isPromoItem), 4);
			break;

		case 3:
			// View, Export and Mail XLS keep request codes 1026, 1024 and 1025, matching the full
			// menu.
			menu.list.startActivityForResult(new Intent(menu.list, OrgCodeAskScreen.class), 1026);
			break;

		case 4:
			menu.list.startActivityForResult(new Intent(menu.list, OrgCodeAskScreen.class), 1024);
			break;

		case 5:
			menu.list.startActivityForResult(new Intent(menu.list, OrgCodeAskScreen.class), 1025);
			break;

		case 6:
			menu.list.startActivityForResult(new Intent(menu.list, OrgCodeAskScreen.class), 9);
			break;

		case 7:
			menu.list.startActivity(new Intent(menu.list, TycoonImageViewer.class).putExtra("ID", R.drawable.adjustallstockfullinfo));
			break;
			
		default:
			break;

		}		
	}

	final AdjustAllMenuClickListener menu;
}
