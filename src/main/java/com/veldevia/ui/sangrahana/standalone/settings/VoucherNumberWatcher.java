package com.veldevia.ui.sangrahana.standalone.settings;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the edit screen's number in step with the Next# field and redraws the preview.
 */
final class VoucherNumberWatcher implements TextWatcher {
    VoucherNumberWatcher(VoucherSettingEditScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // count is how many characters were just inserted. Any edit that inserts none, such as a deletion,
        // sets number to 0.
        if(count == 0)
        {
            screen.number = 0;
        } else
        {
            // The whole field text is parsed, so it must hold a decimal int or
            // NumberFormatException is thrown.
            screen.number = Integer.parseInt(s.toString());
        }
        screen.previewView.setText(VoucherSettingEditScreen.formatVoucherNumber(screen.number, screen.padding, screen.prefix, screen.suffix));
    }

    final VoucherSettingEditScreen screen;
}
