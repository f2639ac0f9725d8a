/*
 * Refused with a toast when option one is enabled. Otherwise each click sets promoDetails enabled
 * to match inclusiveCheck, then refreshes the total view and the cost label from the bill item's
 * amount.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * This listener will enable/disable the tax for this sales bill item.
 */
final class TaxToggleClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    TaxToggleClickListener(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(screen)) {
            ReceiptPrinter.getInstance().showShortToast(screen,
                    "Not enabled, Please contact manager.");
        } else {
            // promoDetails follows the check box's state after the click instead of flipping on
            // its own.
            if (screen.inclusiveCheck.isChecked()) {
                screen.promoDetails.setEnabled(true);
            } else {
                screen.promoDetails.setEnabled(false);
            }
        	EditBillItemScreen.updateTotalView(screen);
        	screen.costView.setText(ReceiptPrinter.getInstance().formatCurrency(screen, (float) screen.billItem.getAmount()));
        }
    }
}
