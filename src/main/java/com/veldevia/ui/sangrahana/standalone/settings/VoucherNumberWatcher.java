package com.veldevia.ui.sangrahana.standalone.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps the edit screen's number in step with the Next# field and redraws the preview.
 */
final class VoucherNumberWatcher implements TextWatcher {
    VoucherNumberWatcher(VoucherSettingEditScreen vouchersettingeditscreen)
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
        // k counts the characters just inserted. Any edit that inserts none, such as a deletion,
        // sets number to 0.
        if(k == 0)
        {
            screen.number = 0;
        } else
        {
            // The whole field text is parsed, so it must hold a decimal int or
            // NumberFormatException is thrown.
            screen.number = Integer.parseInt(charsequence.toString());
        }
        TextView textview = screen.previewView;
        VoucherSettingEditScreen vouchersettingeditscreen = screen;
        textview.setText(VoucherSettingEditScreen.formatVoucherNumber(screen.number, screen.padding, screen.prefix, screen.suffix));
    }

    final VoucherSettingEditScreen screen;
}
