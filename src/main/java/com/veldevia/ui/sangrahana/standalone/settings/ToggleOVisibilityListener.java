package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

/**
 * notesSectionLayout follows the checked state of enableNotes, not the clicked view, so any view
 * may carry this listener.
 */
final class ToggleOVisibilityListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    ToggleOVisibilityListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableNotes.isChecked()) {
            screen.notesSectionLayout.setVisibility(View.VISIBLE);
        } else {
            screen.notesSectionLayout.setVisibility(View.GONE);
        }
    }
}
