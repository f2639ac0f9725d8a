package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

/**
 * Closes the voucher detail screen, and Android returns to the activity beneath it.
 */
final class VoucherDetailCloseListener implements View.OnClickListener {
    VoucherDetailCloseListener(VoucherSettingDetailScreen vouchersettingdetailscreen)
    {
        super();
        screen = vouchersettingdetailscreen;
    }

    VoucherDetailCloseListener(VoucherSettingDetailScreen vouchersettingdetailscreen, byte byte0)
    {
        this(vouchersettingdetailscreen);
    }

    @Override
    public final void onClick(View view)
    {
        screen.finish();
    }

    final VoucherSettingDetailScreen screen;
}
