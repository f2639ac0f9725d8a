/*
 * Click handler that ends the TopupSalesOrderAndFilterScreen it was created with by calling
 * finish() on it; the package-visible constructor forwards to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class ScreenCloseClickListener implements View.OnClickListener {
    final TopupSalesOrderAndFilterScreen screen;

    private ScreenCloseClickListener(TopupSalesOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    ScreenCloseClickListener(TopupSalesOrderAndFilterScreen screen, byte unused) {
        this(screen);
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
