package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

/**
 * emailSectionLayout follows the checked state of enableShipping, not the clicked view, so any
 * view may carry this listener.
 */
final class ToggleLVisibilityListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    ToggleLVisibilityListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableShipping.isChecked()) {
            screen.emailSectionLayout.setVisibility(View.VISIBLE);
        } else {
            screen.emailSectionLayout.setVisibility(View.GONE);
        }
    }
}
