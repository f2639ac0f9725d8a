/*
 * Closes the order-and-filter screen by finishing the activity on click; the constructor that
 * takes a byte passes the screen on to the one-argument form.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.view.View;

final class DepositeOrderCloseClickListener implements View.OnClickListener {
    final DepositeOrderAndFilterScreen screen;

    DepositeOrderCloseClickListener(DepositeOrderAndFilterScreen screen, byte unused) {
        this(screen);
    }

    DepositeOrderCloseClickListener(DepositeOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        this.screen.finish();
    }
}
