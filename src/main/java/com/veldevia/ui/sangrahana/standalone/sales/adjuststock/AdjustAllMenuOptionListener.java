/*
 * Maps a tapped position in the full "All" menu to a screen launch. It reads the owning list and
 * its isPromoItem value through menu. Each case must stay aligned with the options array in
 * AdjustAllMenuClickListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class AdjustAllMenuOptionListener implements DialogInterface.OnClickListener
{

	AdjustAllMenuOptionListener(AdjustAllMenuClickListener adjustallmenuclicklistener)
	{
		super();
		menu = adjustallmenuclicklistener;
	}

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		Intent intent;
		// Positions outside 0 to 8 do nothing.
		switch (i)
		{
		default:
			break;

		case 0: // '\0'
			intent = new Intent(menu.list, StockPositionTableEditScreen.class);
			intent.putExtra("IS_PROMO_ITEM", menu.list.isPromoItem);
			menu.list.startActivityForResult(intent, 8);
			break;

		case 1: // '\001'
			menu.list.startActivityForResult(new Intent(menu.list, PriorityPositionTableEditScreen.class), 10);
			break;

		case 2: // '\002'
			menu.list.startActivityForResult(new Intent(menu.list, AdjustAllCommodityPriceScreen.class), 3);
			break;

		case 3: // '\003'
			menu.list.startActivityForResult((new Intent(menu.list, AdjustAllStockAndPrice.class)).putExtra("IS_PROMO_ITEM", menu.list.isPromoItem), 4);
			break;

		// Positions 4 to 7 all open OrgCodeAskScreen and differ only by request code, so only that
		// code tells the four choices apart when the result comes back; 1024 to 1026 are the codes
		// ExportStockTask switches on.
		case 4: // '\004'
			menu.list.startActivityForResult(new Intent(menu.list, OrgCodeAskScreen.class), 1026);
			break;

		case 5: // '\005'
			menu.list.startActivityForResult(new Intent(menu.list, OrgCodeAskScreen.class), 1024);
			break;

		case 6: // '\006'
			menu.list.startActivityForResult(new Intent(menu.list, OrgCodeAskScreen.class), 1025);
			break;

		case 7: // '\007'
			menu.list.startActivityForResult(new Intent(menu.list, OrgCodeAskScreen.class), 9);
			break;

		// Help opens an image without expecting a result.
		case 8: // '\b'
			menu.list.startActivity(new Intent(menu.list, TycoonImageViewer.class).putExtra("ID", R.drawable.adjustallstockfullinfo));
			break;
		}
	}

	final AdjustAllMenuClickListener menu;
}
