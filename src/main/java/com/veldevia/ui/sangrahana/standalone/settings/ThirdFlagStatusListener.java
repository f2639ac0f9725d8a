package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;
import android.widget.CheckBox;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Saves the clicked box's state at once under key 12552 as "true" or "false".
 */
final class ThirdFlagStatusListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    ThirdFlagStatusListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // This listener must only be attached to a CheckBox, or the cast throws.
        CheckBox checkbox = (CheckBox) view;
        if (checkbox.isChecked()) {
            ReceiptPrinter.getInstance().updateItemName(12552, "true");
        } else {
            ReceiptPrinter.getInstance().updateItemName(12552, "false");
        }
    }
}
