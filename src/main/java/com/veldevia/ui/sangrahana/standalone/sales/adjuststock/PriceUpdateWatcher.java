/*
 * Recomputes the selling price on EachCommodityStockAdjust each time the watched text changes. It
 * passes the source field, the quantity field, the item's discount and the amount-per-unit field
 * to EachCommodityStockAdjust.averagePrice, then shows the result rounded to the configured
 * places. Unlike AbsPriceUpdateWatcher it keeps the sign of the source value. Empty text or a lone
 * "." shows the item's discount instead.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class PriceUpdateWatcher implements TextWatcher {
    private final TextView sourceView;
    private final CommoditiesItem item;

    final EachCommodityStockAdjust screen;

    PriceUpdateWatcher(EachCommodityStockAdjust screen, TextView sourceView, CommoditiesItem item) {
        this.screen = screen;
        this.sourceView = sourceView;
        this.item = item;
    }

    @Override
    public final void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
        // A lone "-" is not caught here. It reaches the parse, throws NumberFormatException, and
        // the method returns with the shown price unchanged.
        if (!cs.toString().trim().equals("") && !cs.toString().trim().equals(".")) {
            // Nothing is recomputed while quantity is empty or a value does not parse as a
            // number.
            if (!(screen.quantityField.getText().toString().trim().equals(""))) {
                float updated_price;
                try {
                    updated_price = EachCommodityStockAdjust.averagePrice(
                        Float.parseFloat(sourceView.getText().toString())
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
