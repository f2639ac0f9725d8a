/*
 * Recomputes the purchase-price field whenever the watched text changes. With a number and a
 * usable markup it applies EachCommodityStockAdjust.priceWithMarkup; otherwise it copies
 * sellingPriceView's text. quantityEdited is held true around these writes, so a watcher that
 * checks it, such as SalePriceWatcher2, skips its markup recomputation.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

final class CostPriceWatcher implements TextWatcher {
    final EachCommodityStockAdjust adjustScreen;
    
    CostPriceWatcher(final EachCommodityStockAdjust adjustScreen) {
        this.adjustScreen = adjustScreen;
    }
    
    
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Nothing here
    }
    
    
    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        adjustScreen.quantityEdited = true;
        // Blank text or a lone dot counts as no value, so the fallback copy runs instead of a
        // parse.
        if (s.toString().trim().equals("") || s.toString().trim().equals(".")) {
            adjustScreen.purchasePriceField.setText(adjustScreen.sellingPriceView.getText());
        } else {
            final float costPrice = Float.parseFloat(s.toString());
            // The markup must be neither blank nor a lone dot before it is parsed; otherwise the
            // field falls back to the selling price text.
            if (!adjustScreen.markupField.getText().toString().trim().equals("") && !adjustScreen.markupField.getText().toString().trim().equals(".")) {
                final float salePrice = EachCommodityStockAdjust.priceWithMarkup(costPrice, Float.parseFloat(adjustScreen.markupField.getText().toString().trim()));
                adjustScreen.purchasePriceField.setText("" + salePrice);
            } else {
                adjustScreen.purchasePriceField.setText(adjustScreen.sellingPriceView.getText());
            }
        }
        
        adjustScreen.quantityEdited = false;
    }
    
    
    @Override
    public void afterTextChanged(final Editable s) {
        // Nothing here
    }
}
