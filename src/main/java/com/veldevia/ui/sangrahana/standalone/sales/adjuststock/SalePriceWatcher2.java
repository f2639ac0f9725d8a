/*
 * Keeps the MRP field equal to the purchase-price field and recomputes the markup percent from
 * cost and sale price whenever the watched text changes. The markup step is skipped while
 * quantityEdited or markupEdited is set, so a change caused by another watcher's own write does
 * not start a second recalculation. priceEdited is raised during this watcher's own writes for the
 * same purpose.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SalePriceWatcher2 implements TextWatcher {
    final EachCommodityStockAdjust adjustScreen;
    
    SalePriceWatcher2(final EachCommodityStockAdjust adjustScreen) {
        this.adjustScreen = adjustScreen;
    }
    
    
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Nothing here
    }
    
    
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // MRP is copied on every change, even when the markup step below is skipped.
        adjustScreen.mrpField.setText(adjustScreen.purchasePriceField.getText().toString().trim());
        if (!(adjustScreen.quantityEdited || adjustScreen.markupEdited)) {
            adjustScreen.priceEdited = true;
            
            // Blank or lone-dot text resets the markup to 0 instead of being parsed.
            if (s.toString().trim().equals("") || s.toString().trim().equals(".")) {
                adjustScreen.markupField.setText("0");
            } else {
                if (!adjustScreen.sellingPriceView.getText().toString().trim().equals("")) {
                    // Cost comes from sellingPriceView and sale price from purchasePriceField, and
                    // the result is rounded by roundToConfiguredPlaces before it is shown.
                    final float markUp = EachCommodityStockAdjust.markupPercent(Float.parseFloat(adjustScreen.sellingPriceView.getText().toString().trim()), Float.parseFloat(adjustScreen.purchasePriceField.getText().toString().trim()));
                    adjustScreen.markupField.setText(""
                             +
                            
                            ReceiptPrinter.getInstance().roundToConfiguredPlaces(markUp));
                }
            }
            
            adjustScreen.priceEdited = false;
        }
    }
    
    
    @Override
    public void afterTextChanged(final Editable s) {
        // Nothing here
    }
}
