package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

/**
 * Opens a dialog with a single "Help" item and a Cancel button.
 */
final class VoucherHelpClickListener implements View.OnClickListener {
    private VoucherHelpClickListener(VoucherSettingsScreen vouchersettingsscreen)
    {
        super();
        screen = vouchersettingsscreen;
    }

    VoucherHelpClickListener(VoucherSettingsScreen vouchersettingsscreen, byte byte0)
    {
        this(vouchersettingsscreen);
    }

    @Override
    public final void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        String as[] = new String[1];
        as[0] = "Help";
        builder.setTitle(screen.getTitle().toString());
        // The item at index 0 is the one VoucherHelpItemListener handles.
        builder.setItems(as, new VoucherHelpItemListener(this));
        builder.setNegativeButton("Cancel", new VoucherHelpCancelListener(this));
        builder.show();
    }

    final VoucherSettingsScreen screen;
}
