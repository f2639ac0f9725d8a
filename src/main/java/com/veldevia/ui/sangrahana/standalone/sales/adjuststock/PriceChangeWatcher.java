/*
 * Keeps a row's prices in step while its purchase price field in AdjustAllCommodityPriceAdapter is
 * edited. The typed value goes to the item's discount. The sales price is then derived, shown in
 * amountInput and stored as the item's weight, with the mark-up applied when one is entered. The
 * adapter's binding flags stop this from running while other fields are being filled in.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PriceChangeWatcher implements TextWatcher {
	
	final AdjustAllCommodityPriceAdapter owner;
	private final ScreenViewHolder holder;
	
	PriceChangeWatcher(AdjustAllCommodityPriceAdapter adapter, ScreenViewHolder holder){
		owner = adapter;
		this.holder = holder;
	}
	public final void onTextChanged(CharSequence sequence, int start, int before, int count){
		// The item is read from the tag at each change because the tag identifies the row the
		// holder currently shows.
		CommoditiesItem item = (CommoditiesItem) this.holder.valueView.getTag();
        
		if (owner.bindingSalesPrice== false && owner.bindingMarkUp == false) {
        	float newPrice;
        	owner.bindingStock = true;
        	
        	// A lone "." is screened out because parseFloat would reject it.
        	if (sequence.toString().trim().equals("") == false
        			&& sequence.toString().trim().equals(".") == false) {
        		
        		newPrice = Float.parseFloat(sequence.toString());
        		item.setDiscount(newPrice);
        		if (this.holder.markupInput
        				.getText().toString().trim().equals("") == false
        				&& this.holder.markupInput.getText()
        				.toString().trim().equals(".") == false) {
        			AdjustAllCommodityPriceScreen adjustallcommoditypricescreen = owner.screen;
        			float computedPrice = AdjustAllCommodityPriceScreen
        					.applyMarkUp(
        							newPrice,
        							Float.parseFloat(this.holder.markupInput
        									.getText().toString().trim()));
        			this.holder.amountInput.setText((new StringBuilder())
        					.append("")
        					.append((float) ReceiptPrinter
        							.roundToConfiguredPlaces(computedPrice)));
					ReceiptPrinter.getInstance();
					item.setWeight((float) ReceiptPrinter.roundToConfiguredPlaces(computedPrice));
        		} else {
        			// With no mark-up the sales price equals the purchase price: for example,
        			// "120" gives amount "120" and weight 120.
        			this.holder.amountInput.setText(this.holder.valueView
        					.getText());
        			item.setWeight(item.getDiscount());
        		}
    		} else {
    			this.holder.amountInput.setText(this.holder.valueView.getText());
    			// Weight must be read from the old discount before the discount is reset to 0.
    			item.setWeight(item.getDiscount());
    			item.setDiscount(0);
    		}
    		owner.bindingStock = false;
        }
    }

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

	}
	@Override
	public void afterTextChanged(Editable s) {		
	}
}
