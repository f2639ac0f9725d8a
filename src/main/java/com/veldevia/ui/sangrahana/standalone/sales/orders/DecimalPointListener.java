/*
 * Adds a decimal point to whichever of the quantity or rate fields has focus; with neither
 * focused, the tap does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class DecimalPointListener implements View.OnClickListener {
    final OrderItemChooseOnShortCodeScreen screen;

    DecimalPointListener(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View view) {
        if(screen.quantityField.isFocused()) {
            // In replace mode the field's old text is discarded and becomes "." alone, then
            // replace mode ends for later keys.
            if (screen.replaceText) {
                screen.quantityField.setText(".");
                screen.stopReplacingText();
            } else if (!screen.quantityField.getText().toString().contains(".")) {
                screen.quantityField.setText((new StringBuilder(String.valueOf(screen.quantityField.getText().toString()))).append(".").toString());
            }
        } else if(screen.rateField.isFocused()) {
            if (screen.replaceText) {
                screen.rateField.setText(".");
                screen.stopReplacingText();
            } else if (!screen.rateField.getText().toString().contains(".")) {
                screen.rateField.setText((new StringBuilder(String.valueOf(screen.rateField.getText().toString()))).append(".").toString());
            }
        }
    }
}
