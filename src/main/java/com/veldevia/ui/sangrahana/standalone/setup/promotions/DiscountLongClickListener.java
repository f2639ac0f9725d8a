/*
 * Long-press handler for the discount list. It finds the pressed promotion and checks table 35 for
 * commodities tied to it by PROMO_ID. It then either refuses with a toast or opens a Yes/No dialog
 * whose buttons are DeleteConfirmListener and CancelDeleteListener. Those two listeners reach the
 * list activity through this object's discountsList field.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class DiscountLongClickListener implements AdapterView.OnItemLongClickListener {

	final DiscountsList discountsList;
	
	DiscountLongClickListener(DiscountsList discountLongClickListener) {
		super();
		this.discountsList = discountLongClickListener;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the list adapter directly, so the pressed row and the promotion
		// match.
		ProductInfo promotion = (ProductInfo) discountsList.getListAdapter().getItem(position);
		ArrayList<ProductInfo> selecetdPromoCommodities = null;
		
		try {
			String[] pArgs = new String[1];
			// Only SALES_COMMODITY_ID is requested, because the rows are only counted.
			pArgs[0] = "SALES_COMMODITY_ID"; 
			selecetdPromoCommodities = DataManager.getInstance().getDatabase().queryRecords(
					discountsList, 35, pArgs, "PROMO_ID = " + ReceiptPrinter.getInstance().quote(promotion.getItemCode()), null, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// A failed query leaves the list null, which counts as no commodities, so the delete
		// dialog is still offered.
		if (selecetdPromoCommodities != null && selecetdPromoCommodities.size() > 0) {
			ReceiptPrinter.getInstance().showShortToast(discountsList, "Cannot delete Discount Untill some Commodity assigned to it.");
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(discountsList);
			builder.setTitle(promotion.getItemName());
			builder.setMessage("Do you want to delete ?");
			builder.setPositiveButton("Yes", new DeleteConfirmListener(this, promotion))
			.setNegativeButton("No", new CancelDeleteListener(this));
			AlertDialog alert = builder.create();			
			alert.show();
		}
		
		// Returning false tells the AdapterView the long press was not consumed, so a normal item
		// click can follow on release.
		return false;
	}

}
