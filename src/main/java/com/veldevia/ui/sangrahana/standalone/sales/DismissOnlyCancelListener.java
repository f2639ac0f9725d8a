/*
 * Dialog button handler for the sales options screen that only cancels its dialog, so any cancel
 * listener runs and the screen stays open.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DismissOnlyCancelListener implements DialogInterface.OnClickListener {
    final SalesOptionsScreen screen;

    DismissOnlyCancelListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
