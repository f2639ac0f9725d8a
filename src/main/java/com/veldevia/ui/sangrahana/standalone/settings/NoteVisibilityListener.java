package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

/**
 * With enableDiscountField checked, discountField is shown and focused. Unchecked hides it. 0 and
 * 8 are View.VISIBLE and View.GONE.
 */
final class NoteVisibilityListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    NoteVisibilityListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (screen.enableDiscountField.isChecked()) {
            screen.discountField.setVisibility(View.VISIBLE);
            screen.discountField.requestFocus();
        } else {
            screen.discountField.setVisibility(View.GONE);
        }
    }
}
