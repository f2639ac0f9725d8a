/*
 * Recomputes the selling price on EachCommodityStockAdjust each time the watched text changes. It
 * passes four values to EachCommodityStockAdjust.averagePrice: the absolute value of the source
 * field, the quantity field, the item's discount and the amount-per-unit field. It then shows the
 * result rounded to the configured places. When the changed text is empty, a lone "." or a lone
 * "-", the display falls back to the item's discount instead.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AbsPriceUpdateWatcher implements TextWatcher {
    final EachCommodityStockAdjust screen;
    private final TextView sourceView;
    private final CommoditiesItem item;

    AbsPriceUpdateWatcher(EachCommodityStockAdjust screen, TextView sourceView, CommoditiesItem item) {
        this.screen = screen;
        this.sourceView = sourceView;
        this.item = item;
    }

    @Override
    public final void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
        // A lone "-" counts as no input here, so starting a negative entry resets the display to
        // the discount rather than attempting a parse.
        if (!cs.toString().trim().equals("") && !cs.toString().trim().equals(".") && !cs.toString().trim().equals("-")) {

            // Nothing is recomputed while amount per unit is empty or a value does not parse as a
            // number.
            if (!(screen.amountPerUnitField.getText().toString().trim().equals(""))) {
                float updated_price;
                try {
                    // Math.abs makes an entry of -12 give the same price as 12. If any of the
                    // three fields fails to parse, the method returns and the last shown price
                    // stays as it was.
                    updated_price = EachCommodityStockAdjust.averagePrice(
                        Math.abs(Float.parseFloat(sourceView.getText().toString()))
                        , Float.parseFloat(screen.quantityField.getText().toString())
                        , item.getDiscount()
                        , Float.parseFloat(screen.amountPerUnitField.getText().toString())
                    );
                } catch (NumberFormatException e) {
                    return;
                }

                screen.sellingPriceView.setText("" + ReceiptPrinter.roundToConfiguredPlaces(updated_price));
            }
        } else {
            screen.sellingPriceView.setText("" + ReceiptPrinter.roundToConfiguredPlaces(item.getDiscount()));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
    }
}
