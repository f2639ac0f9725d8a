package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;
import android.widget.CheckBox;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Saves the clicked box's state at once under key 12553.
 */
final class FirstFlagStatusListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    FirstFlagStatusListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // This listener must only be attached to a CheckBox, or the cast throws.
        CheckBox checkbox = (CheckBox) view;
        if (checkbox.isChecked()) {
            ReceiptPrinter.getInstance().updateItemName(12553, "true");
        } else {
            ReceiptPrinter.getInstance().updateItemName(12553, "false");
        }
    }
}
