/*
 * Copies the watched field's full text into VoucherSettingEditScreen.suffix on every change and
 * redraws previewView via formatVoucherNumber from number, padding, prefix and suffix. With no
 * count test, an empty field gives an empty suffix.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.text.Editable;
import android.text.TextWatcher;

final class VoucherSuffixWatcher implements TextWatcher {
    VoucherSuffixWatcher(VoucherSettingEditScreen screen)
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
        screen.suffix = s.toString();
        screen.previewView.setText(VoucherSettingEditScreen.formatVoucherNumber(screen.number, screen.padding, screen.prefix, screen.suffix));
    }

    final VoucherSettingEditScreen screen;
}
