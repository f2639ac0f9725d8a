package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before leaving the screen. Yes finishes without saving and No only closes the dialog.
 */
final class CancelConfirmListener implements View.OnClickListener {
    final SalesSettingScreen screen;

    CancelConfirmListener(SalesSettingScreen screen) {
        this.screen = screen;
    }

    CancelConfirmListener(SalesSettingScreen screen, byte unused) {
        this(screen);
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        // The dialog reuses the screen's title so it matches the page it belongs to.
        builder.setTitle(screen.getTitle());
        builder.setMessage("Done with changes (Not saved changes will be discarded).?");
        builder.setPositiveButton("Yes", new ConfirmYesListener(this)).setNegativeButton("No", new ConfirmNoListener(this));
        builder.show();
    }
}
