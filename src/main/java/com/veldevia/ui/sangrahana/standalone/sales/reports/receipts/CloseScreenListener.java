package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

/**
 * Finishes the receipts screen on any click.
 */
final class CloseScreenListener implements View.OnClickListener {

    /**
     * Receipts screen
     */
    final ReceiptsOrderAndFilterScreen screen;

    /**
     * constructor
     *
     * @param screen
     */
    private CloseScreenListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    /**
     * Package-visible constructor used by the screen.
     *
     * @param screen
     * @param marker
     */
    CloseScreenListener(ReceiptsOrderAndFilterScreen screen, byte marker) {
        // The marker byte is ignored. This is the only way to build the listener, since the
        // one-argument constructor is private.
        this(screen);
    }

    /**
     * Click listener
     */
    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
