/*
 * Recomputes the sp field from a typed value and the base field, falling back to the temp view's
 * text when either input is blank or only ".". The saving flag stays true throughout, so
 * ComputedPriceTextWatcher skips its own recompute.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

final class MarginTextWatcher implements TextWatcher {
    private final EditText base;
    final AdjustAllStockAndPrice screen;
    private final EditText sp;
    private final TextView temp;

    MarginTextWatcher(AdjustAllStockAndPrice adjustAllStockAndPrice, EditText editText, EditText editText2, TextView textView) {
        this.screen = adjustAllStockAndPrice;
        this.base = editText;
        this.sp = editText2;
        this.temp = textView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // While saving is true, ComputedPriceTextWatcher does nothing beyond copying mrp into cp.
        this.screen.saving = true;
        if (!s.toString().trim().equals("") && !s.toString().trim().equals(".")) {
            float price = Float.parseFloat(s.toString());
            if (this.base.getText().toString().trim().equals("") || this.base.getText().toString().trim().equals(".")) {
                // If a value was typed but base is blank, sp is reset to temp's text, the same as
                // the empty-input case below.
                this.sp.setText(this.temp.getText());
            } else {
                // Unlike SaleRateTextWatcher, this passes the typed value first and base second to
                // priceWithMargin.
                this.sp.setText("" + AdjustAllStockAndPrice.priceWithMargin(price, Float.parseFloat(this.base.getText().toString().trim())));
            }
        } else {
            this.sp.setText(this.temp.getText());
        }
        // Reset on both branches, so later edits are again handled by ComputedPriceTextWatcher.
        this.screen.saving = false;
    }
}
