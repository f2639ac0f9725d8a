package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

/**
 * printSectionLayout follows the checked state of enableBillFooter, not the clicked view, so any
 * view may carry this listener.
 */
final class ToggleKVisibilityListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    ToggleKVisibilityListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableBillFooter.isChecked()) {
            screen.printSectionLayout.setVisibility(View.VISIBLE);
        } else {
            screen.printSectionLayout.setVisibility(View.GONE);
        }
    }
}
