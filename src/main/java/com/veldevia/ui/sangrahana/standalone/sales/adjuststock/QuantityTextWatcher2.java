/*
 * Recomputes a row's amount when its watched field changes. It reads the quantity, rate, stock and
 * discount views, and records the typed text as the base price of the matching CommoditiesItem in
 * screen.commodities.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;

final class QuantityTextWatcher2 implements TextWatcher {
    private final TextView amountView;
    private final TextView discountView;
    private final EditText qtyField;
    private final EditText rateField;
    private final TextView rowNumberView;
    final AdjustAllStockAndPrice screen;
    private final TextView stockView;

    QuantityTextWatcher2(AdjustAllStockAndPrice adjustAllStockAndPrice, TextView textView, EditText editText, EditText editText2, TextView textView2, TextView textView3, TextView textView4) {
        this.screen = adjustAllStockAndPrice;
        this.rowNumberView = textView;
        this.qtyField = editText;
        this.rateField = editText2;
        this.stockView = textView2;
        this.discountView = textView3;
        this.amountView = textView4;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Row number text is 1-based, so row 3 reads commodities index 2.
        int rowId = Integer.parseInt(this.rowNumberView.getText().toString());
        if (this.qtyField.getText().toString().trim().equals("") || this.qtyField.getText().toString().trim().equals(".")) {
            // A blank or "." quantity shows the item's discount and skips the base price update.
            this.amountView.setText("" + ((CommoditiesItem) this.screen.commodities.get(rowId - 1)).getDiscount());
        } else {
            // A blank rate leaves the amount as it was, but the base price is still stored from s
            // just after this block.
            if (!this.rateField.getText().toString().trim().equals("") && !this.rateField.getText().toString().trim().equals(".")) {
                // Unrounded averagePrice, with stock, quantity, discount and rate in that order.
                this.amountView.setText("" + AdjustAllStockAndPrice.averagePrice(Float.parseFloat(this.stockView.getText().toString()), Float.parseFloat(this.qtyField.getText().toString()), Float.parseFloat(this.discountView.getText().toString()), Float.parseFloat(this.rateField.getText().toString())));
            }
            ((CommoditiesItem) this.screen.commodities.get(rowId - 1)).setBasePrice(Float.parseFloat(s.toString()));
        }
    }
}
