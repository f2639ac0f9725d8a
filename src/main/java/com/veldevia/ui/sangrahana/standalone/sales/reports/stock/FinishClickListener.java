/*
 * Ends the filter screen's activity when the bar's Back button is clicked, so the user returns to
 * the screen beneath it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final StockOrderAndFilterScreen screen;

    FinishClickListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
