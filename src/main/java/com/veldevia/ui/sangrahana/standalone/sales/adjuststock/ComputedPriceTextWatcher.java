/*
 * Keeps derived price fields in step on a stock and price row. Each text change copies the mrp
 * field into cp and then, unless another watcher has raised a flag, recomputes sp from base and
 * mrp. It works with MarginTextWatcher and SaleRateTextWatcher through the screen's saving,
 * changed and loading flags.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ComputedPriceTextWatcher implements TextWatcher {
    private final TextView base;
    private final EditText cp;
    private final EditText mrp;
    private final EditText sp;
    final AdjustAllStockAndPrice screen;

    ComputedPriceTextWatcher(AdjustAllStockAndPrice adjustAllStockAndPrice, EditText editText, EditText editText2, TextView textView, EditText editText3) {
        this.screen = adjustAllStockAndPrice;
        this.cp = editText;
        this.mrp = editText2;
        this.base = textView;
        this.sp = editText3;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The copy runs before the flag check, so cp follows mrp even when the recompute is
        // skipped.
        this.cp.setText(this.mrp.getText().toString().trim());
        // Skip while another watcher is already updating the price fields
        if (!this.screen.saving && !this.screen.changed) {
            // Held true while sp is written, so SaleRateTextWatcher, which returns at once while
            // loading is set, ignores the change this causes.
            this.screen.loading = true;
            // A blank or lone "." mrp gives an sp of 0; if only base is blank, sp keeps its old
            // text.
            if (this.mrp.getText().toString().trim().equals("") || this.mrp.getText().toString().trim().equals(".")) {
                this.sp.setText("0");
            } else if (!this.base.getText().toString().trim().equals("") && !this.base.getText().toString().trim().equals(".")) {
                // marginPercent(base, mrp), rounded by the ReceiptPrinter setting and cast to
                // float before becoming text.
                this.sp.setText("" + (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(AdjustAllStockAndPrice.marginPercent(Float.parseFloat(this.base.getText().toString().trim()), Float.parseFloat(this.mrp.getText().toString().trim()))));
            }
            this.screen.loading = false;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
