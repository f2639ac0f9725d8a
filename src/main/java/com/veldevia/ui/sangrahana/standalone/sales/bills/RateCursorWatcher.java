/*
 * Moves the rate field's cursor to the end of its text whenever that text changes; only
 * onTextChanged acts.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

final class RateCursorWatcher implements TextWatcher
{
    final BillItemChooseOnShortCodeScreen screen;

    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        String s = charsequence.toString().trim();
        // The position comes from the trimmed text: "5.5 " has length 4, but the cursor is placed
        // at 3, before the trailing space.
        screen.rateField.setSelection(s.length(), s.length());
    }

    RateCursorWatcher(BillItemChooseOnShortCodeScreen billitemchooseonshortcodescreen)
    {
        super();
        screen = billitemchooseonshortcodescreen;
    }
}
