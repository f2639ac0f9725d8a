/*
 * Closes the tax filter screen it was built with by calling finish when tapped.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    private CancelClickListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    /**
     * Only entry point for callers; the byte argument is not read.
     */
    CancelClickListener(TaxOrderAndFilterScreen aScreen, byte unused) {
        this(aScreen);
    }

    @Override
    public final void onClick(View button) {
        screen.finish();
    }
}
