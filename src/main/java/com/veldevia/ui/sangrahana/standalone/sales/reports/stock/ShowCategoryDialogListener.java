/*
 * Opens dialog 0, the category multi-choice list; showDialog builds it through onCreateDialog once
 * and then reuses it, so earlier ticks stay.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;

final class ShowCategoryDialogListener implements View.OnClickListener {

    final StockOrderAndFilterScreen screen;

    ShowCategoryDialogListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.showDialog(0);
    }
}
