package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Toggles the details panel, using the toggle label "+" or "-" as its only state.
 */
final class ItemDetailsToggleListener implements View.OnClickListener {
	final EditOrderItemScreen screen;

	ItemDetailsToggleListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}

	public final void onClick(View v) {
		if (screen.discounts != null && screen.discounts.size() > 0) {
			ReceiptPrinter.getInstance();
			// With discounts present and isOptionOneEnabled true, the amount field is locked; the
			// first discount's item name is shown.
			if (ReceiptPrinter.isOptionOneEnabled(screen))
				screen.amountInput.setEnabled(false);
			ProductInfo item = (ProductInfo) screen.discounts.get(0);
			screen.nameView.setText(item.getItemName());
		}
		if (screen.detailsToggle.getText().equals("+")) {
			screen.detailsToggle.setText("-");
			screen.detailsPanel.setVisibility(View.VISIBLE);
		} else {
			screen.detailsToggle.setText("+");
			screen.detailsPanel.setVisibility(View.GONE);
		}
	}
}
