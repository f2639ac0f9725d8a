/*
 * Click handler that closes VoucherSettingEditScreen without writing anything. The one-argument
 * constructor is private, so outside code builds it through the byte-taking form, which ignores
 * its argument.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class VoucherEditCancelListener implements View.OnClickListener {
    private VoucherEditCancelListener(VoucherSettingEditScreen screen)
    {
        super();
        this.screen = screen;
    }

    VoucherEditCancelListener(VoucherSettingEditScreen screen, byte unused)
    {
        this(screen);
    }

    @Override
    public final void onClick(View view)
    {
        screen.finish();
    }

    final VoucherSettingEditScreen screen;
}
