package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows or hides the layout given at construction, following enableDiscount rather than the
 * clicked view.
 */
final class LayoutVisibilityListener implements View.OnClickListener {
    final SalesSettingScreen screen;
    private final LinearLayout layout;

    LayoutVisibilityListener(SalesSettingScreen screen, LinearLayout layout) {
        this.screen = screen;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        if (screen.enableDiscount.isChecked()) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
