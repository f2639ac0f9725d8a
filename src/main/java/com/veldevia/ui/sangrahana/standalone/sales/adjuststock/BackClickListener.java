/*
 * Routes a click on its view into the screen's back-press handling, so the button acts like the
 * system back key.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final AdjustAllStockAndPrice screen;

    BackClickListener(final AdjustAllStockAndPrice screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(final View v) {
        screen.onBackPressed();
    }
}
