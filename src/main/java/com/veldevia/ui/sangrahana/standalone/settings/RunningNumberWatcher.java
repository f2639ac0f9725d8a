package com.veldevia.ui.sangrahana.standalone.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps screen.padding in step with its field and redraws the preview.
 */
final class RunningNumberWatcher implements TextWatcher {
    RunningNumberWatcher(VoucherSettingEditScreen vouchersettingeditscreen)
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
        // An edit that inserts no characters, such as a deletion, sets padding to -1. Otherwise
        // the whole text must parse as a decimal int.
        if(k == 0)
        {
            screen.padding = -1;
        } else
        {
            screen.padding = Integer.parseInt(charsequence.toString());
        }
        TextView textview = screen.previewView;
        VoucherSettingEditScreen vouchersettingeditscreen = screen;
        textview.setText(VoucherSettingEditScreen.formatVoucherNumber(screen.number, screen.padding, screen.prefix, screen.suffix));
    }

    final VoucherSettingEditScreen screen;
}
