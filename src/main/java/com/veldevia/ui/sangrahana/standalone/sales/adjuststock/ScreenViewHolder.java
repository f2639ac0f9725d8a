/*
 * Plain holder with no behavior: a reference to the commodity price screen plus two TextViews and
 * three EditTexts, set by whoever creates it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.widget.EditText;
import android.widget.TextView;

final class ScreenViewHolder {
    final AdjustAllCommodityPriceScreen screen;
    TextView nameView;
    TextView valueView;
    EditText amountInput, priceInput, markupInput;

    private ScreenViewHolder(AdjustAllCommodityPriceScreen Screen) {
        super();
        screen = Screen;
    }

    ScreenViewHolder(AdjustAllCommodityPriceScreen Screen,
            byte byte0) {
        this(Screen);
    }
}
