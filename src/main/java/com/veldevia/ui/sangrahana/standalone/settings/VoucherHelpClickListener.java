/*
 * On click, shows an AlertDialog titled with VoucherSettingsScreen's title and holding one "Help"
 * item. VoucherHelpItemListener handles taps on that item and VoucherHelpCancelListener handles
 * the Cancel button. The one-argument constructor is private, so outside code uses the byte-taking
 * one.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

final class VoucherHelpClickListener implements View.OnClickListener {
    private VoucherHelpClickListener(VoucherSettingsScreen screen)
    {
        super();
        this.screen = screen;
    }

    VoucherHelpClickListener(VoucherSettingsScreen screen, byte unused)
    {
        this(screen);
    }

    @Override
    public final void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        String items[] = new String[1];
        items[0] = "Help";
        builder.setTitle(screen.getTitle().toString());
        builder.setItems(items, new VoucherHelpItemListener(this));
        builder.setNegativeButton("Cancel", new VoucherHelpCancelListener(this));
        builder.show();
    }

    final VoucherSettingsScreen screen;
}
