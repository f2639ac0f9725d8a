/*
 * Click handler that closes VoucherSettingDetailScreen by calling finish(). The byte-taking
 * constructor ignores its argument and delegates to the one-argument form.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class VoucherDetailCloseListener implements View.OnClickListener {
    VoucherDetailCloseListener(VoucherSettingDetailScreen screen)
    {
        super();
        this.screen = screen;
    }

    VoucherDetailCloseListener(VoucherSettingDetailScreen screen, byte unused)
    {
        this(screen);
    }

    @Override
    public final void onClick(View view)
    {
        screen.finish();
    }

    final VoucherSettingDetailScreen screen;
}
