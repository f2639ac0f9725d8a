/*
 * Recomputes marginField from the changed text and the price field through priceFromMarkup, or
 * copies the price text across when the changed text is blank. It sets updatingMarkup while
 * writing and does nothing while updatingMargin is set; MarkupPercentWatcher uses the same pair of
 * flags, which keeps the two from echoing each other's writes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

final class PriceSyncWatcher implements TextWatcher {
    final MarkUpAndMarginEditScreen screen;

    PriceSyncWatcher(MarkUpAndMarginEditScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (!screen.updatingMargin) {
            screen.updatingMarkup = true;
            if (!charsequence.toString().trim().equals("")) {
                try {
                float f = Float.parseFloat(charsequence.toString());
                // An empty price field leaves marginField unchanged even when the typed value
                // parses.
                if (!screen.priceField.getText().toString().trim().equals(""))
                    screen.marginField.setText((new StringBuilder()).append(MarkUpAndMarginEditScreen.priceFromMarkup(Float.parseFloat(screen.priceField.getText().toString()), f)).toString());
                } catch (NumberFormatException e) {
                    // Partial number such as "." or "-"; the selling price is updated once the text parses.
                }
            } else {
                screen.marginField.setText(screen.priceField.getText());
            }
            // Cleared after the write, including when parsing failed, because the catch above
            // swallows the exception.
            screen.updatingMarkup = false;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }
}
