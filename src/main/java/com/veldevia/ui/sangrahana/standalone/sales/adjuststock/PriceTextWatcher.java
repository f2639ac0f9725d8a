package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Works like QuantityTextWatcher2, but it rounds the amount and stores the cost price; the
 * argument order to averagePrice differs.
 */
final class PriceTextWatcher implements TextWatcher {
    /**
     * Receives the computed amount, or the item's discount when quantity is blank.
     */
    private final TextView amountView;
    private final TextView discountView;
    private final EditText qtyField;
    private final EditText rateField;
    /**
     * Shows the 1-based row number; its text picks the item in screen.commodities.
     */
    private final TextView rowNumberView;
    final AdjustAllStockAndPrice screen;
    private final TextView stockView;

    /**
     * Argument order matters: the two EditTexts are quantity then rate, and the last three
     * TextViews are stock, discount and amount.
     */
    PriceTextWatcher(AdjustAllStockAndPrice adjustAllStockAndPrice, TextView textView, EditText editText, EditText editText2, TextView textView2, TextView textView3, TextView textView4) {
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
        // The row number must be numeric text or parseInt throws; row 1 maps to index 0 of
        // commodities.
        int rowId = Integer.parseInt(this.rowNumberView.getText().toString());
        if (this.qtyField.getText().toString().trim().equals("") || this.qtyField.getText().toString().trim().equals(".")) {
            // With no quantity, the amount view falls back to the item's stored discount value.
            this.amountView.setText("" + ((CommoditiesItem) this.screen.commodities.get(rowId - 1)).getDiscount());
        } else if (!this.rateField.getText().toString().trim().equals("") && !this.rateField.getText().toString().trim().equals(".")) {
            // Runs only when both quantity and rate hold numbers: amount is averagePrice(stock,
            // rate, discount, qty), rounded by ReceiptPrinter and cast to float, and the typed
            // text s is stored as the item's cost price. A blank rate changes nothing. The stock
            // and discount views must hold parseable numbers.
            this.amountView.setText("" + (float) ReceiptPrinter.getInstance().roundToConfiguredPlaces(AdjustAllStockAndPrice.averagePrice(Float.parseFloat(this.stockView.getText().toString()), Float.parseFloat(this.rateField.getText().toString()), Float.parseFloat(this.discountView.getText().toString()), Float.parseFloat(this.qtyField.getText().toString()))));
            ((CommoditiesItem) this.screen.commodities.get(rowId - 1)).setCostPrice(Float.parseFloat(s.toString()));
        }
    }
}
