/*
 * Turns a typed margin into the sp price using the base view, through priceWithMargin(base,
 * margin). It does nothing while the screen's loading flag is set, and it raises changed while it
 * writes so that ComputedPriceTextWatcher skips its recompute during that time.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

final class SaleRateTextWatcher implements TextWatcher {
    private final TextView base;
    final AdjustAllStockAndPrice screen;
    private final EditText sp;

    SaleRateTextWatcher(AdjustAllStockAndPrice adjustAllStockAndPrice, TextView textView, EditText editText) {
        this.screen = adjustAllStockAndPrice;
        this.base = textView;
        this.sp = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // ComputedPriceTextWatcher sets loading while it writes sp.
        if (!this.screen.loading) {
            this.screen.changed = true;
            if (s.toString().trim().equals("") || s.toString().trim().equals(".")) {
                // An empty or "." margin resets sp to the base price itself.
                this.sp.setText(this.base.getText());
            } else {
                float margin = Float.parseFloat(s.toString());
                // With a blank base, sp is left as it was.
                if (!this.base.getText().toString().trim().equals("") && !this.base.getText().toString().trim().equals(".")) {
                    this.sp.setText("" + AdjustAllStockAndPrice.priceWithMargin(Float.parseFloat(this.base.getText().toString()), margin));
                }
            }
            this.screen.changed = false;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
