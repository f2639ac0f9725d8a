/*
 * Shows or hides the checkbox section. When promotions were found, it first labels the tax name
 * view with the first promotion's item name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ItemDetailsToggleListener implements View.OnClickListener {
	final EditOrderItemScreen screen;

	ItemDetailsToggleListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}

	public final void onClick(View v) {
		if (screen.queriedPromotions != null && screen.queriedPromotions.size() > 0) {
			ReceiptPrinter.getInstance();
			// With option one on, the discount field is disabled while promotions apply, and
			// nothing here enables it again.
			if (ReceiptPrinter.isOptionOneEnabled(screen))
				screen.discountField.setEnabled(false);
			ProductInfo item = (ProductInfo) screen.queriedPromotions.get(0);
			screen.taxNameView.setText(item.getItemName());
		}
		// Any label other than "+" is treated as open, so the next click closes the section.
		if (screen.detailsButton.getText().equals("+")) {
			screen.detailsButton.setText("-");
			screen.checkboxLayout.setVisibility(View.VISIBLE);
		} else {
			screen.detailsButton.setText("+");
			screen.checkboxLayout.setVisibility(View.GONE);
		}
	}
}
