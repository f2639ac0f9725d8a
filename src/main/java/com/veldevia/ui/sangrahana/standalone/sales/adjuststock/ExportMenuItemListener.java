/*
 * Acts on the option picked from CommodityFilterClickListener's eight-item menu by starting an
 * activity for a result from StockCommoditiesByCategories. The first four positions open
 * adjustment screens for the current category. The last four open OrgCodeAskScreen, and only their
 * request codes tell them apart when the result comes back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ExportMenuItemListener
	implements android.content.DialogInterface.OnClickListener {
	
	final CommodityFilterClickListener owner;
	
	ExportMenuItemListener(CommodityFilterClickListener listener) {
	super();
	owner = listener;
	
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (which) {
		case 0: {
			
			// Request code 1; the stock screen gets the category id and the isPromoItem string the
			// activity currently holds.
			Intent addContacts = new Intent(owner.owner, StockPositionTableEditScreen.class);
			addContacts.putExtra("CATEGORY_ID",owner.owner.categoryId);
			addContacts.putExtra("IS_PROMO_ITEM",owner.owner.isPromoItem);
			owner.owner.startActivityForResult(addContacts, 1);
			break;
		}
		
		case 1: {
			
			Intent addContacts = new Intent(owner.owner, PriorityPositionTableEditScreen.class);
			addContacts.putExtra("CATEGORY_ID",owner.owner.categoryId);
			owner.owner.startActivityForResult(addContacts, 5);
			break;
		}
			
		case 2: {
			
			Intent addReceiptImages = new Intent(owner.owner, AdjustAllCommodityPriceScreen.class);
			// This screen and AdjustAllStockAndPrice receive the category id under the key ID
			// rather than CATEGORY_ID.
			addReceiptImages.putExtra("ID",owner.owner.categoryId);
			owner.owner.startActivityForResult(addReceiptImages, 3);
			break;
		}
	   
		case 3:
		{
			
			Intent addContacts = new Intent(owner.owner, AdjustAllStockAndPrice.class);
			addContacts.putExtra("ID",owner.owner.categoryId);
			addContacts.putExtra("IS_PROMO_ITEM",owner.owner.isPromoItem);
			owner.owner.startActivityForResult(addContacts, 4);
			break;
		}
		
		// Request codes 1026, 1024 and 1025 equal the view, export and mail modes of
		// CommodityExportTask.
		case 4:
		{
			// view
			Intent addContacts = new Intent(owner.owner, OrgCodeAskScreen.class);
			owner.owner.startActivityForResult(addContacts, 1026);
			break;
		}
		
		case 5:
		{
			// export
			Intent addContacts = new Intent(owner.owner, OrgCodeAskScreen.class);
			owner.owner.startActivityForResult(addContacts, 1024);
			break;
		}
		
		case 6:
		{
			// export for mail
			Intent addContacts = new Intent(owner.owner, OrgCodeAskScreen.class);
			owner.owner.startActivityForResult(addContacts, 1025);
			break;
		}
		
		case 7:
		{
			// The portable printer option uses request code 2.
			Intent addContacts = new Intent(owner.owner, OrgCodeAskScreen.class);
			owner.owner.startActivityForResult(addContacts, 2);
			break;
		}
		
		}
	
	}
	
}
