/*
 * Sets the purchase price field from the selling price and the typed value through
 * EachCommodityStockAdjust.priceWithMarkup, but only while screen.priceEdited is false. For the
 * duration of the write it raises screen.markupEdited, so other code reading that flag can tell
 * the change came from here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;

final class SalePriceWatcher implements TextWatcher {
    final EachCommodityStockAdjust screen;

    SalePriceWatcher(EachCommodityStockAdjust screen) {
        this.screen = screen;
    }

    @Override
    public final void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
        if (!screen.priceEdited) {
            screen.markupEdited = true;
            // Empty text or a lone "." copies the selling price into the purchase price unchanged.
            if (!cs.toString().trim().equals("") && !cs.toString().trim().equals(".")) {
                float salepriceinput = Float.parseFloat(cs.toString());

                // With no selling price shown there is nothing to apply the value to, so the
                // purchase price is left as it is.
                if (!(screen.sellingPriceView.getText().toString().trim().equals(""))) {
                    screen.purchasePriceField.setText(EachCommodityStockAdjust.priceWithMarkup(Float.parseFloat(screen.sellingPriceView.getText().toString()), salepriceinput) + "");
                }
            } else {
                screen.purchasePriceField.setText(screen.sellingPriceView.getText());
            }

            screen.markupEdited = false;
        }
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

    }
}
