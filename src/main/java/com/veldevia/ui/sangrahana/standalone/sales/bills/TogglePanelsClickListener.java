/*
 * When option one is not enabled, each click shows or hides optionsContainer, quantityLayout and
 * rateLayout together. minusButton's "+" or "-" label records their state. When option one is
 * enabled, the click only shows a toast.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * This listener will toggle the visibility of the options container,
 * quantity panel, and the rate panel.
 */
final class TogglePanelsClickListener implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    TogglePanelsClickListener(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (ReceiptPrinter.getInstance().isOptionOneEnabled(screen)) {
            ReceiptPrinter.getInstance().showShortToast(screen,
                    "Not enabled, Please contact manager.");
        } else {
            // The three panels always share one visibility: a "+" label opens all of them and a
            // "-" label closes all of them.
            if (screen.minusButton.getText().equals("+")) {
            	screen.minusButton.setText("-");
            	screen.optionsContainer.setVisibility(View.VISIBLE);
            	screen.quantityLayout.setVisibility(View.VISIBLE);
            	screen.rateLayout.setVisibility(View.VISIBLE);
            } else {
            	screen.minusButton.setText("+");
            	screen.optionsContainer.setVisibility(View.GONE);
            	screen.quantityLayout.setVisibility(View.GONE);
            	screen.rateLayout.setVisibility(View.GONE);
            }
        }
    }
}
