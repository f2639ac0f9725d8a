/*
 * Keeps the caret at the end of the rate field's trimmed text after each change.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.text.Editable;
import android.text.TextWatcher;

final class RateTextWatcher implements TextWatcher {
    final OrderItemChooseOnShortCodeScreen screen;

    RateTextWatcher(OrderItemChooseOnShortCodeScreen screen) {
        this.screen = screen;
    }

    public final void afterTextChanged(Editable editable) {

    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        String s1 = charsequence.toString().trim();
        // Uses the trimmed length, so the text "12.5 " puts the caret at 4, ahead of the trailing
        // space.
        screen.rateField.setSelection(s1.length(), s1.length());
    }
}
