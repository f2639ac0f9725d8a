/*
 * When the order item screen has discounts, the first one's item name is shown, and note input is
 * disabled if option one is on. The click then toggles the scan button between "+" and "-",
 * showing the header row for "-".
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ItemToggleClickListener implements View.OnClickListener {
	final AddOrderItemScreen screen;

	ItemToggleClickListener(AddOrderItemScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {

		if(screen.discounts!=null && screen.discounts.size()>0){
			if(ReceiptPrinter.getInstance().isOptionOneEnabled(screen)){
				screen.noteInput.setEnabled(false);
			}
			screen.descriptionView.setText(((ProductInfo)screen.discounts.get(0)).getItemName());
		}
		
		if(screen.scanButton.getText().equals("+")){    
			screen.scanButton.setText("-");
			 screen.headerRow.setVisibility(View.VISIBLE);
		}
		else{
			screen.scanButton.setText("+");
			 screen.headerRow.setVisibility(View.GONE);
		}
	}
}
