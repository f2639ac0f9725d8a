/*
 * Click handler on VoucherSettingDetailScreen that starts VoucherSettingEditScreen, passing the
 * detail screen's voucherId under the "ID" extra. The byte-taking constructor ignores its
 * argument.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

final class VoucherEditLaunchListener implements View.OnClickListener {
    VoucherEditLaunchListener(VoucherSettingDetailScreen screen)
    {
        super();
        this.screen = screen;
    }

    VoucherEditLaunchListener(VoucherSettingDetailScreen screen, byte unused)
    {
        this(screen);
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(screen, VoucherSettingEditScreen.class);
        intent.putExtra("ID", screen.voucherId);
        screen.startActivity(intent);
    }

    final VoucherSettingDetailScreen screen;
}
