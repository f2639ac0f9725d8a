package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

/**
 * Closes the edit screen without saving. The watchers only change fields on the screen, so nothing
 * is stored.
 */
final class VoucherEditCancelListener implements View.OnClickListener {
    private VoucherEditCancelListener(VoucherSettingEditScreen vouchersettingeditscreen)
    {
        super();
        screen = vouchersettingeditscreen;
    }

    VoucherEditCancelListener(VoucherSettingEditScreen vouchersettingeditscreen, byte byte0)
    {
        this(vouchersettingeditscreen);
    }

    @Override
    public final void onClick(View view)
    {
        screen.finish();
    }

    final VoucherSettingEditScreen screen;
}
