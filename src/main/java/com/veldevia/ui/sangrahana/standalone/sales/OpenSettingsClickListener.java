/*
 * View click handler that starts SettingsOptionScreen from the sales options screen with an
 * explicit intent; no extras are sent and no result is awaited, so coming back simply resumes this
 * screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.settings.SettingsOptionScreen;

final class OpenSettingsClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    OpenSettingsClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(screen, SettingsOptionScreen.class);
        screen.startActivity(intent);
    }
}
