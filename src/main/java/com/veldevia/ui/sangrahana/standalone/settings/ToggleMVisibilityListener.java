package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

/**
 * smsSectionLayout follows the checked state of enableSignature, not the clicked view, so any view
 * may carry this listener.
 */
final class ToggleMVisibilityListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    ToggleMVisibilityListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableSignature.isChecked()) {
            screen.smsSectionLayout.setVisibility(View.VISIBLE);
        } else {
            screen.smsSectionLayout.setVisibility(View.GONE);
        }
    }
}
