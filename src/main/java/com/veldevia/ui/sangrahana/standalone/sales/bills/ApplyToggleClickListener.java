/*
 * Sets the bill item's discount on or off to match taxCheck, then refreshes the margin details and
 * the cost label. It does this only when the stored setting parses as true; Boolean.parseBoolean
 * gives false for null or any text other than "true", and in that case only a toast appears.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * This listener will enable/disable the discount for this sales bill item.
 */
final class ApplyToggleClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    ApplyToggleClickListener(EditBillItemScreen screen) {
        this.screen = screen;
    }

	@Override
	public final void onClick(View v) {
		// only allowed when setting 16724 is enabled
		if (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 16724))) {
			if (screen.taxCheck.isChecked()) {
				screen.billItem.getDiscount().setEnabled(true);
			} else {
				screen.billItem.getDiscount().setEnabled(false);
			}
			// Both refreshes run after the discount flag is set, so they read the item's new
			// state.
			EditBillItemScreen.updateMarginDetails(screen);
			screen.costView
					.setText(ReceiptPrinter.getInstance().formatCurrency(screen,
							(float) screen.billItem.getAmount()));
		} else {
			ReceiptPrinter.getInstance().showShortToast(screen,
					"Not enabled, Please contact manager.");
		}
	}
}
