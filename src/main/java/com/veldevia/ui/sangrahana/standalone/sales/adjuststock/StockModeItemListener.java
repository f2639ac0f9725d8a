/*
 * Switches StockCommoditiesByCategories between regular and promo items: index 0 stores "false"
 * and index 1 stores "true" in isPromoItem before the matching load, so ExportMenuItemListener
 * later passes on the current mode.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class StockModeItemListener
	implements android.content.DialogInterface.OnClickListener {
	
	final StockModeClickListener owner;
	
	StockModeItemListener(StockModeClickListener listener) {
	super();
	owner = listener;
	
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case 0: {
			owner.owner.isPromoItem="false";
			owner.owner.loadItems();
			break;
		}
	
		case 1: {
			owner.owner.isPromoItem="true";
			owner.owner.loadPromoItems();
			break;
		}
		}
	
	}
	
}
