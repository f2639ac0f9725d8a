package com.veldevia.ui.sangrahana.standalone.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Mirrors the suffix field into screen.suffix and redraws the preview.
 */
final class VoucherSuffixWatcher implements TextWatcher {
    VoucherSuffixWatcher(VoucherSettingEditScreen vouchersettingeditscreen)
    {
        super();
        screen = vouchersettingeditscreen;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Takes the full current text, which may be "". The other preview inputs come from the
        // screen's stored fields.
        screen.suffix = charsequence.toString();
        TextView textview = screen.previewView;
        VoucherSettingEditScreen vouchersettingeditscreen = screen;
        textview.setText(VoucherSettingEditScreen.formatVoucherNumber(screen.number, screen.padding, screen.prefix, screen.suffix));
    }

    final VoucherSettingEditScreen screen;
}
