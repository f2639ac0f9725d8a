/*
 * Switches StockCategories between its regular and promo categories according to the picked
 * option.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ManageStockItemListener
	implements android.content.DialogInterface.OnClickListener

	{

	
	final  ManageStockClickListener owner;
	
	ManageStockItemListener(ManageStockClickListener listener){
	super();
	owner = listener;
	
	}
	
	 public final void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0:
                {
		// The flag is stored as the string false or true before the matching load runs; any index
		// past 1 changes nothing.
		owner.categories.isPromoItem = "false";
                owner.categories.loadCategories(false);
		break;
                }
                
                case 1:
                {
		owner.categories.isPromoItem = "true";
                owner.categories.loadPromoCategories();
		break;
                }
               
                
                }
        }	
	
	}
