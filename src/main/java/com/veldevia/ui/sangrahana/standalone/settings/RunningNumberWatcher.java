/*
 * Keeps VoucherSettingEditScreen.padding in step with the watched field and redraws previewView
 * through formatVoucherNumber on each text change, using the screen's current number, prefix and
 * suffix.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.text.Editable;
import android.text.TextWatcher;

final class RunningNumberWatcher implements TextWatcher {
    RunningNumberWatcher(VoucherSettingEditScreen screen)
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
        // count is the number of characters just inserted, so a pure deletion sets padding to -1
        // even when text remains. Otherwise the whole field text is parsed; for example, "4" gives
        // 4.
        if(count == 0)
        {
            screen.padding = -1;
        } else
        {
            screen.padding = Integer.parseInt(s.toString());
        }
        screen.previewView.setText(VoucherSettingEditScreen.formatVoucherNumber(screen.number, screen.padding, screen.prefix, screen.suffix));
    }

    final VoucherSettingEditScreen screen;
}
